// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// The keys under which event Bundles carry their values.
package com.kk.taurus.playerbase.event;

public interface EventKey {
    String INT_DATA = "int_data";
    String INT_ARG1 = "int_arg1";
    String INT_ARG2 = "int_arg2";
    String INT_ARG3 = "int_arg3";
    String SERIALIZABLE_DATA = "serializable_data";
}
