/*
 * Collects helpers for oral training: parsing a question bank and saved training results and
 * caching them as JSON text files, formatting times and scores, joining question lines into
 * display text, and building audio file paths. Cache file names are built from getMd5Value of a
 * caller-supplied key, using the module service's storage helper, which also reads, writes and
 * locates the files. setOralTralFilePath stores a folder on the instance that getTralItemFilePath
 * then uses, so the two must be called in that order on the same instance.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainExercisesBean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion11Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion12Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion13Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion2Bean;
import com.zalrino.synstudy.english.function.oraltrain.entity.OralTrainQuestion5Bean;
import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainModuleService;
import com.cylafen.kinsun.core.util.FileDirUtils;
import com.cylafen.kinsun.core.util.StringUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

public class OralTrainDataHelp {

    private static OralTrainDataHelp oralTrainDataHelp;
    private Gson gson = null;
    private String oralTralFile;

    //获取单例
    public static OralTrainDataHelp getInstance() {
        synchronized (OralTrainDataHelp.class) {
            if (oralTrainDataHelp == null) {
                oralTrainDataHelp = new OralTrainDataHelp();
            }
        }
        return oralTrainDataHelp;
    }

    public OralTrainDataHelp() {
        gson = new Gson();
    }

    //获取数据list
    public ArrayList<OralTrainExercisesBean> getDatas(String rsl) {
        ArrayList<OralTrainExercisesBean> list;
        try {
            // Gson returns null for null or empty input, and a caught parse exception also yields
            // null, so callers must check for null.
            list = gson.fromJson(rsl, new TypeToken<ArrayList<OralTrainExercisesBean>>() {
            }.getType());
        } catch (Exception e) {
            list = null;
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 传进来毫秒转换成00:00
     *
     * @param mis 毫秒
     * @return 00:00格式的时间
     */
    public String timeParse(long mis) {
        // Worked example: 59,600 ms gives minute 0 and 59.6 s, which rounds to 60 and rolls over
        // to "01:00"; 125,400 ms gives "02:05". Minutes of 100 or more print with three digits.
        long minute = mis / 60000;
        float second = (mis % 60000) / 1000f;
        // 如果秒数有小数则四舍五入
        long second_int = Math.round(second);
        if (second_int == 60) {
            minute++;
            second_int = 0;
        }
        String minuteStr = "";
        String secondStr = "";
        if (minute < 10) {
            minuteStr += "0" + minute;
        } else {
            minuteStr += minute;
        }
        if (second_int < 10) {
            secondStr += "0" + second_int;
        } else {
            secondStr += second_int;
        }
        String time = minuteStr + ":" + secondStr;
        return time;
    }


    //解析题目二
    public String getItem2ListQusetion(OralTrainQuestion2Bean itembean) {
        StringBuffer sb = new StringBuffer();
        if (itembean != null) {
            for (OralTrainQuestion2Bean.Childlist item : itembean.getChildlist()) {
                // Each child's line ends with a newline, including the last one, and a null bean
                // gives an empty string.
                sb.append(item.getItem() + "\n");
            }
        }
        return sb.toString();
    }

    //解析题目五
    public String getItem5ListQusetion(OralTrainQuestion5Bean itembean) {
        StringBuffer sb = new StringBuffer();
        if (itembean != null) {
            for (OralTrainQuestion5Bean.Childlist item : itembean.getChildlist()) {
                sb.append(item.getItem() + "\n");
            }
        }
        return sb.toString();
    }


    //解析题目十一
    public String getItem11ListQusetion(OralTrainQuestion11Bean.Parent itembean) {
        StringBuffer sb = new StringBuffer();
        if (itembean != null) {
            for (OralTrainQuestion11Bean.Childlist item : itembean.getChildlist()) {
                sb.append(item.getItem() + "\n");
            }
        }
        return sb.toString();
    }

    //解析题目十二
    public String getItem12ListQusetion(OralTrainQuestion12Bean.Parent itembean) {
        StringBuffer sb = new StringBuffer();
        if (itembean != null) {
            for (OralTrainQuestion12Bean.Childlist item : itembean.getChildlist()) {
                sb.append(item.getItem() + "\n");
            }
        }
        return sb.toString();
    }

    //解析题目十三
    public String getItem13ListQusetion(OralTrainQuestion13Bean.Parent itembean) {
        StringBuffer sb = new StringBuffer();
        if (itembean != null) {

            for (OralTrainQuestion13Bean.Childlist item : itembean.getChildlist()) {
                // Unlike the other item parsers, each line here is prefixed with the child's role
                // name and ": ".
                sb.append(item.getRolename() + ": " + item.getItem() + "\n");
            }
        }
        return sb.toString();
    }

    //存储训练结果
    public void saveTrainData(ArrayList<OralTrainExercisesBean> listb, String pray, String mdy, String fileName) {

        String md5 = OraltrainModuleService.getInstance().iStorage().getMd5Value(mdy);
        // This path is relative, while getTrainData and clearQusetionHistory prefix getTempDir(),
        // so a save can be read back or cleared only if saveStringtoPath resolves it under that
        // directory. All three must be given the same pray, key and fileName.
        String md5path = File.separator + pray + md5 + fileName + ".txt";
        OraltrainModuleService.getInstance().iStorage().saveStringtoPath(gson.toJson(listb), md5path);
    }

    //拿出训练结果数据
    public ArrayList<OralTrainExercisesBean> getTrainData(String pray, String md5k, String fileName) {

        ArrayList<OralTrainExercisesBean> list = null;
        String md5 = OraltrainModuleService.getInstance().iStorage().getMd5Value(md5k);
        String path = OraltrainModuleService.getInstance().iStorage().getTempDir() + File.separator + pray + md5 + fileName + ".txt";
        String lastrs = OraltrainModuleService.getInstance().iStorage().getStringFromPath(path);
        try {
            // An empty or missing file leaves list null, and a parse failure is caught and also
            // returns null.
            if (!StringUtils.isEmpty(lastrs))
                list = gson.fromJson(lastrs, new TypeToken<ArrayList<OralTrainExercisesBean>>() {
                }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //清空以前的结果或者是修改结果
    public void clearQusetionHistory(String pray, String md5, String filename) {
        String _md5 = OraltrainModuleService.getInstance().iStorage().getMd5Value(md5);
        String path = OraltrainModuleService.getInstance().iStorage().getTempDir() + File.separator + pray + _md5 + filename + ".txt";
        //删除文件
        FileDirUtils.deleteFile(path);
    }

    //保存题库
    public void saveQusetionBank(String rsl, String uname) {

        ArrayList<OralTrainExercisesBean> listb = getDatas(rsl);
        // The file is written only when the input parses into a non-empty list, and it stores
        // Gson's re-serialised form rather than rsl as given, so a failed parse leaves any earlier
        // bank file untouched.
        if (listb != null && listb.size() > 0) {
            String md5 = OraltrainModuleService.getInstance().iStorage().getMd5Value(uname);
            String md5path = File.separator + md5 + ".txt";
            OraltrainModuleService.getInstance().iStorage().saveStringtoPath(gson.toJson(listb), md5path);
        }
    }

    //拿出题库数据
    public String getQusetionBank(String userName) {

        String list = "";
        String md5 = OraltrainModuleService.getInstance().iStorage().getMd5Value(userName);
        String path = OraltrainModuleService.getInstance().iStorage().getTempDir() + File.separator + md5 + ".txt";
        String lastrs = OraltrainModuleService.getInstance().iStorage().getStringFromPath(path);
        // The file text is returned unchanged only if it parses into a non-empty list; otherwise,
        // including when the file is missing, the result is an empty string.
        ArrayList<OralTrainExercisesBean> listb = getDatas(lastrs);
        if (listb != null && listb.size() > 0) {
            list = lastrs;
        }
        return list;
    }

    public String getNeedTitle(String rsl) {

        // Keeps the text before the first bracket, trying the ASCII "(" before the full-width "（":
        // "Read aloud (A)" becomes "Read aloud ", trailing space included. Text with neither
        // bracket comes back unchanged.
        if (!StringUtils.isEmpty(rsl) && (rsl.contains("(") || rsl.contains("（"))) {
            if (rsl.contains("(")) {
                String[] split = rsl.split("\\(");
                rsl = split[0];
            } else if (rsl.contains("（")) {
                String[] split = rsl.split("（");
                rsl = split[0];
            }
        } else {
            return rsl;
        }
        return rsl;
    }

    public float getFloatData(float i) {
        // new BigDecimal(float) takes the float's exact binary value and then rounds half up to
        // one decimal, so 3.25f gives 3.3 and 87.04f gives 87.0.
        BigDecimal bd = new BigDecimal(i);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    //设置播放文件夹
    public void setOralTralFilePath(String k, String filename) {
        String md5 = OraltrainModuleService.getInstance().iStorage().getMd5Value(k);
        // This is stored on the instance and used by every later getTralItemFilePath call until it
        // is set again.
        oralTralFile = md5 + File.separator + filename;
    }

    //拿到播放文件的路径
    public String getTralItemFilePath(String index, String titleId) {
        // Joins the module dir, the stored folder, index and titleId with no separator between the
        // last three parts; before setOralTralFilePath runs, the folder part is the text null.
        String filePath = OraltrainModuleService.getInstance().iStorage().getModuleDir() + File.separator + oralTralFile + index + titleId + ".mp3";
        return filePath;
    }

}
