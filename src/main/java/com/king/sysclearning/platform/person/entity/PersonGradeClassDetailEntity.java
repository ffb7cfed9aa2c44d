package com.king.sysclearning.platform.person.entity;

//班级成员的实体类
public class PersonGradeClassDetailEntity {
    //用户Id
    public String UserId;
    //用户名
    public String UserName;
    //真实姓名
    public String TrueName;
    //昵称
    public String NickName;
    //性别
    public int Gender;
    //用户头像
    public String HeadImage;
    //用户绑定手机号
    public String TelePhone;
    //用户头像Uri
    public String AvatarUrl;
}
