// Stand-in for the SingSound (先声) SDK's CoreProvideTypeEnum (com.constraint): where scoring runs, in the cloud or
// on the device. Both run in the stand-in engine (com.xs.BaseSingEngine); the choice only tags the result.
package com.constraint;

public enum CoreProvideTypeEnum {
    CLOUD("cloud"),
    NATIVE("native");

    private final String value;

    CoreProvideTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
