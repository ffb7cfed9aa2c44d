/*
 * Generic RecyclerView adapter that picks a view holder class from the runtime class of each item.
 * The constructor numbers the entries of the data-class to holder-class map. getItemViewType
 * returns an item's number, and onCreateViewHolder turns it back into a holder class, builds the
 * holder through its public static build(Context, ViewGroup) method by reflection, and attaches
 * the item listener. add and remove change the caller's list in place and notify the matching
 * position.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class MainlistPersonBaseViewAdapter<T, E extends Class<MainlistPersonBaseViewHolderItem>> extends RecyclerView.Adapter<MainlistPersonBaseViewHolderItem> {
    private List<T> list;
    private HashMap<Class, Class> viewHolders;
    private HashMap<Integer, Class> indexMap;
    private HashMap<Class, Integer> classMap;
    private MainlistPersonOnItemListener listener;
    private Context mContext;

    /**
     * @param list        数据 list
     * @param viewHolders 根据 list 的类型, 选择相应的 viewholder
     */
    public MainlistPersonBaseViewAdapter(Context context, List<T> list, HashMap viewHolders) {
        this.list = list;
        this.mContext = context;
        this.viewHolders = viewHolders == null ? new HashMap<>() : viewHolders;

        indexMap = new HashMap<>();
        classMap = new HashMap<>();
        // Numbers follow HashMap iteration order, so they stay fixed for one adapter but need not
        // match the order in which the map was filled.
        int index = 0;
        for (Class a : this.viewHolders.keySet()) {
            this.indexMap.put(index, a);
            this.classMap.put(a, index);
            index++;
        }
    }

    /**
     * Holders already built keep the listener they were given when created.
     */
    public void setItemClickListener(MainlistPersonOnItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int max_count = 0;
        if (list != null && position < list.size()){
            max_count = position-1;
        }else {
            max_count = position;
        }
        // Returns 0 with no list or when the position lies past the end, e.g. size 3 at position
        // 3; a null item also gives 0, and an item class missing from the map gives -1.
        if (list == null || max_count >= list.size() || viewHolders == null || indexMap == null || classMap == null)
            return 0;
        T t = list.get(position);
        if (t == null) return 0;
        Class aClass = t.getClass();
        return classMap.get(aClass) != null ? classMap.get(aClass) : -1;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void add(T src, int position) {
        list.add(position,src);
        notifyItemInserted(position);
    }

    @Override
    public void onBindViewHolder(MainlistPersonBaseViewHolderItem holder, int position) {
        T t = list.get(position);
        if (t != null)
            holder.setData(t);
    }

    @Override
    public MainlistPersonBaseViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown type, such as -1, finds no holder class, so checkIfHasBuildMethod returns
        // false.
        Class c = indexMap.get(viewType);
        Class cVH = viewHolders.get(c);

        try {
            if (checkIfHasBuildMethod(cVH)) {
                Method build = cVH.getMethod("build", Context.class, ViewGroup.class);
                // Passing null as the target requires build to be static.
                Object invoke = build.invoke(null, mContext, parent);
                if (invoke != null) {
                    MainlistPersonBaseViewHolderItem objInstance = (MainlistPersonBaseViewHolderItem) invoke;
                    objInstance.setItemListener(listener);
                    return objInstance;
                }
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Cannot build view holder " + cVH, e);
        } catch (InvocationTargetException e) {
            // The cause is unwrapped so that the error raised inside build is the one reported.
            throw new IllegalStateException("Cannot build view holder " + cVH, e.getCause() != null ? e.getCause() : e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot build view holder " + cVH, e);
        }

        // Holders without a build method, or whose build returns null, end here with null.
        return null;
    }

    /**
     * 检查是否有 build 方法
     */
    private boolean checkIfHasBuildMethod(Class cTarget) {
        if (cTarget == null) return false;

        Method[] methods = cTarget.getMethods();

        // The first public method named build, inherited ones included, decides the answer, and it
        // yields true whatever its parameter list.
        for (Method m : methods) {
            if ("build".equals(m.getName())) {
                Class<?>[] parameterTypes = m.getParameterTypes();
                if (parameterTypes != null && parameterTypes.length == 2) {
                    Class<?> p1 = parameterTypes[0];
                    Class<?> p2 = parameterTypes[1];

                    if (p1 != null
                            && p2 != null
                            && p1.getName().equals(Context.class.getName())
                            && p2.getName().equals(ViewGroup.class.getName()))
                        return true;
                }
                return true;
            }
        }

        return false;
    }
}
