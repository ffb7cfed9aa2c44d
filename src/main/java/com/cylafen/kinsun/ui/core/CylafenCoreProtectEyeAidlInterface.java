/*
 * Written by hand in the form the aidl tool generates for CylafenCoreProtectEyeAidlInterface.aidl:
 * the binder interface of CylafenCoreProtectEyeService, with its Stub and Proxy.
 */
package com.cylafen.kinsun.ui.core;

/**
 * Binder contract for the eye-protection service. Callers use Stub.asInterface to get either the
 * service object itself or a Proxy that sends each call as a parcel. The service extends Stub and
 * implements these methods, which onTransact invokes.
 */
public interface CylafenCoreProtectEyeAidlInterface extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.cylafen.kinsun.ui.core.CylafenCoreProtectEyeAidlInterface {
        /**
         * Interface token written first in every request and checked by enforceInterface, so both
         * sides must use this exact string.
         */
        private static final java.lang.String DESCRIPTOR = "com.cylafen.kinsun.ui.core.CylafenCoreProtectEyeAidlInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so a queryLocalInterface in the same process
            // finds it and asInterface can skip the proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an CylafenCoreProtectEyeAidlInterface interface,
         * generating a proxy if needed.
         */
        public static com.cylafen.kinsun.ui.core.CylafenCoreProtectEyeAidlInterface asInterface(android.os.IBinder obj) {
            // A null binder, for example from a service that is not bound, yields null instead of
            // a proxy.
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder lives in this process and was attached under this
            // descriptor; calls then go straight to the object with no parcels.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.cylafen.kinsun.ui.core.CylafenCoreProtectEyeAidlInterface))) {
                return ((com.cylafen.kinsun.ui.core.CylafenCoreProtectEyeAidlInterface) iin);
            }
            // Any other binder is a remote one, so calls must be marshalled through a Proxy.
            return new com.cylafen.kinsun.ui.core.CylafenCoreProtectEyeAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is itself the binder that a bound service hands out.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query with the interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_basicTypes: {
                    // Rejects a request whose leading token is not DESCRIPTOR and leaves the read
                    // position at the first argument.
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    long _arg1 = data.readLong();
                    // Booleans travel as an int, 1 or 0, so any non-zero value reads as true.
                    boolean _arg2 = (0 != data.readInt());
                    float _arg3 = data.readFloat();
                    double _arg4 = data.readDouble();
                    java.lang.String _arg5 = data.readString();
                    // Each case reads arguments in exactly the order the matching Proxy method
                    // writes them; changing one side's order without the other mixes up the
                    // values.
                    this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    // Writes an empty exception header, which readException on the caller's side
                    // expects before any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addProtectEyeView: {
                    data.enforceInterface(descriptor);
                    // Same layout that transactStateFloat writes: the state as an int, then a
                    // float.
                    boolean _arg0 = (0 != data.readInt());
                    float _arg1 = data.readFloat();
                    this.addProtectEyeView(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeProtectEyeView: {
                    data.enforceInterface(descriptor);
                    // Methods without arguments read nothing past the token.
                    this.removeProtectEyeView();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setColorTemperature: {
                    data.enforceInterface(descriptor);
                    boolean _arg0 = (0 != data.readInt());
                    float _arg1 = data.readFloat();
                    this.setColorTemperature(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTimerTips: {
                    data.enforceInterface(descriptor);
                    // Same layout that transactStateInt writes: the state as an int, then an int
                    // value.
                    boolean _arg0 = (0 != data.readInt());
                    int _arg1 = data.readInt();
                    this.setTimerTips(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_initTimerTips: {
                    data.enforceInterface(descriptor);
                    boolean _arg0 = (0 != data.readInt());
                    int _arg1 = data.readInt();
                    this.initTimerTips(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_disposeTimerTips: {
                    data.enforceInterface(descriptor);
                    this.disposeTimerTips();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_showTipsDialog: {
                    data.enforceInterface(descriptor);
                    boolean _arg0 = (0 != data.readInt());
                    int _arg1 = data.readInt();
                    this.showTipsDialog(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Unknown codes go to Binder's own handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side for a binder in another process. It turns each method into one blocking
         * transact call.
         */
        private static class Proxy implements com.cylafen.kinsun.ui.core.CylafenCoreProtectEyeAidlInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                // Returns the remote binder, not the proxy, so the caller can link to its death or
                // pass it on.
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException {
                // Parcels come from a shared pool and are recycled in finally, whether or not the
                // transaction throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(anInt);
                    _data.writeLong(aLong);
                    _data.writeInt(((aBoolean) ? (1) : (0)));
                    _data.writeFloat(aFloat);
                    _data.writeDouble(aDouble);
                    _data.writeString(aString);
                    // Flags 0 make a two-way call, which blocks until the service returns a reply.
                    mRemote.transact(Stub.TRANSACTION_basicTypes, _data, _reply, 0);
                    // Rethrows on this side an exception that the service wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addProtectEyeView(boolean state, float alpha) throws android.os.RemoteException {
                // Sends the state as 1 or 0, then alpha as a float.
                transactStateFloat(Stub.TRANSACTION_addProtectEyeView, state, alpha);
            }

            @Override
            public void removeProtectEyeView() throws android.os.RemoteException {
                transactEmpty(Stub.TRANSACTION_removeProtectEyeView);
            }

            @Override
            public void setColorTemperature(boolean state, float alpha) throws android.os.RemoteException {
                transactStateFloat(Stub.TRANSACTION_setColorTemperature, state, alpha);
            }

            @Override
            public void setTimerTips(boolean state, int minutes) throws android.os.RemoteException {
                transactStateInt(Stub.TRANSACTION_setTimerTips, state, minutes);
            }

            @Override
            public void initTimerTips(boolean state, int minutes) throws android.os.RemoteException {
                transactStateInt(Stub.TRANSACTION_initTimerTips, state, minutes);
            }

            @Override
            public void disposeTimerTips() throws android.os.RemoteException {
                transactEmpty(Stub.TRANSACTION_disposeTimerTips);
            }

            @Override
            public void showTipsDialog(boolean state, int minutes) throws android.os.RemoteException {
                transactStateInt(Stub.TRANSACTION_showTipsDialog, state, minutes);
            }

            /**
             * Request that holds only the interface token, for methods without arguments.
             */
            private void transactEmpty(int code) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Shared body for the two methods that send a state and a float; its write order must
             * match the int-then-float reads in onTransact.
             */
            private void transactStateFloat(int code, boolean state, float value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((state) ? (1) : (0)));
                    _data.writeFloat(value);
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Shared body for the three methods that send a state and an int count; its write
             * order must match the int-then-int reads in onTransact.
             */
            private void transactStateInt(int code, boolean state, int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((state) ? (1) : (0)));
                    _data.writeInt(value);
                    mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in method order. Caller and service must
         * share this numbering, and inserting a method shifts every later code.
         */
        static final int TRANSACTION_basicTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_addProtectEyeView = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_removeProtectEyeView = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_setColorTemperature = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_setTimerTips = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_initTimerTips = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_disposeTimerTips = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_showTipsDialog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    }

    /**
     * Demonstrates some basic types that you can use as parameters
     * and return values in AIDL.
     */
    public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException;

    /**
     * The state turns the overlay on or off, and alpha is passed through to the service unchanged.
     */
    public void addProtectEyeView(boolean state, float alpha) throws android.os.RemoteException;

    public void removeProtectEyeView() throws android.os.RemoteException;

    public void setColorTemperature(boolean state, float alpha) throws android.os.RemoteException;

    /**
     * initTimerTips and showTipsDialog carry the same state and minutes pair over separate
     * transaction codes.
     */
    public void setTimerTips(boolean state, int minutes) throws android.os.RemoteException;

    public void initTimerTips(boolean state, int minutes) throws android.os.RemoteException;

    public void disposeTimerTips() throws android.os.RemoteException;

    public void showTipsDialog(boolean state, int minutes) throws android.os.RemoteException;
}
