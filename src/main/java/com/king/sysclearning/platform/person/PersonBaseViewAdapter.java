/*
 * RecyclerView adapter that picks a holder class from the runtime class of each list item. The
 * constructor numbers the keys of the item-class-to-holder-class map. getItemViewType turns an
 * item's class into that number. onCreateViewHolder turns the number back into a holder class and
 * creates the holder through its static build method, passing on the click listener.
 * onBindViewHolder then hands each non-null item to that holder's setData.
 */
package com.king.sysclearning.platform.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class PersonBaseViewAdapter<T, E extends Class<PersonBaseViewHolderItem>> extends RecyclerView.Adapter<PersonBaseViewHolderItem> {
    private List<T> list;
    private Context mContext;
    private PersonOnItemListener listener;
    /**
     * View type number to item class; the inverse of classMap, and both are filled together in the
     * constructor.
     */
    private HashMap<Integer, Class> indexMap;
    private HashMap<Class, Integer> classMap;
    /**
     * Item class to holder class, as given by the caller, or an empty map when null was passed.
     */
    private Map<Class, Class> viewHolders;

    public PersonBaseViewAdapter(Context context, List<T> list, Map viewHolders) {
        this.list = list;
        this.mContext = context;
        this.viewHolders = viewHolders == null ? new HashMap<Class, Class>() : viewHolders;
        if (this.viewHolders == null) return;
        indexMap = new HashMap<>();
        classMap = new HashMap<>();
        int i = 0;
        // Numbers follow the key set's iteration order, which depends on the map type passed in.
        // For example, keys A and B iterated as B then A give B type 0 and A type 1.
        for (Class cls : this.viewHolders.keySet()) {
            indexMap.put(i, cls);
            classMap.put(cls, i);
            i++;
        }
    }

    public void setItemClickListener(PersonOnItemListener listener) {
        this.listener = listener;
    }

    public int getTypeCount() {
        return viewHolders == null ? 0 : viewHolders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 when the list or lookup maps are missing or the position is past the end.
        if (list == null || position >= list.size() || viewHolders == null || indexMap == null || classMap == null)
            return 0;
        Object object = list.get(position);
        if (object == null) return 0;
        Class cls = object.getClass();
        // Lookup uses the exact runtime class, so an item whose class is not a key, including a
        // subclass of a key, gets -1.
        return classMap.get(cls) != null ? classMap.get(cls) : -1;
    }

    @Override
    public int getItemCount() {
        // Unlike getItemViewType, this does not guard against a null list.
        return list.size();
    }

    public void remove(final int pos) {
        this.list.remove(pos);
        this.notifyItemRemoved(pos);
    }

    public void add(T item, int index) {
        this.list.add(index, item);
        this.notifyItemInserted(index);
    }

    @Override
    public void onBindViewHolder(PersonBaseViewHolderItem viewHolder, int position) {
        Object object = list.get(position);
        if (object != null) {
            viewHolder.setData(object);
        }
    }

    @Override
    public PersonBaseViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps the view type back to its item class, then to the holder class registered for it.
        Class cls = indexMap.get(viewType);
        Class clz = viewHolders.get(cls);
        try {
            if (checkIfHasBuildMethod(clz)) {
                // Holders are created through their static build(Context, ViewGroup) factory
                Object object = clz.getMethod("build", Context.class, ViewGroup.class).invoke(null, mContext, parent);
                if (object != null) {
                    PersonBaseViewHolderItem viewHolderItem = (PersonBaseViewHolderItem) object;
                    viewHolderItem.setItemListener(listener);
                    return viewHolderItem;
                }
            }
        } catch (Exception e) {
            // Reflection failures, including exceptions thrown inside build, are rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
        return null;
    }

    /**
     * Returns true at the first public method named build, inherited ones included, whatever its
     * parameters. Returns false for a null class or when no such method exists.
     */
    private boolean checkIfHasBuildMethod(Class cls) {
        if (cls == null) {
            return false;
        }
        Method[] mod = cls.getMethods();
        for (Method method : mod) {
            if ("build".equals(method.getName())) {
                Class[] argus = method.getParameterTypes();
                if (argus == null || argus.length != 2) return true;
                Class c1 = argus[0];
                Class c2 = argus[1];
                if (c1 != null && c2 != null
                        && c1.getName().equals(Context.class.getName())
                        && c2.getName().equals(ViewGroup.class.getName())
                        ) return true;
                return true;
            }
        }
        return false;
    }

    public T getItem(int position) {
        // Positions at or past the end give null; a negative position still reaches list.get.
        if (position < list.size()) return list.get(position);
        return null;
    }
}
