/*
 * A mutable tree node with public fields: category and exercise IDs, a name, selection and parent
 * flags, and child nodes.
 */
package com.zalrino.synstudy.engtask.task.arrange.oraltrain.bean;

import java.util.ArrayList;
import java.util.List;

public class OralTrainBean {
    public int CatagoryID;
    public int ExerciseID;
    public String name;
    public boolean isSelect;

    public boolean isParent;

    /**
     * Starts as an empty list, so it is not null unless a caller reassigns it.
     */
    public List<OralTrainBean> results = new ArrayList<>();
}
