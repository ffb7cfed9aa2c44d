// Stand-in for the SingSound (先声) SDK's OffLineSourceEnum (com.constraint): which offline scoring resources an
// unpacked resource folder holds, by the sub-folders they sit in.
package com.constraint;

public enum OffLineSourceEnum {
    SOURCE_EN("en"),
    SOURCE_CN("cn"),
    SOURCE_BOTH("en", "cn");

    private final String[] folders;

    OffLineSourceEnum(String... folders) {
        this.folders = folders;
    }

    public String[] getFolders() {
        return folders.clone();
    }
}
