/*
 * Holds one user's profile fields plus two display settings, with no logic apart from a full
 * `toString` dump. The settings and `sex` are boxed types, so each can stay null when a value was
 * never set.
 */
package com.mirozo.app.me.information;

public class MeInformationBean {

    public String userPhoto;// 头像
    public String userName;//昵称
    public int userId;//用户id
    /**
     * Boxed so that "not set" (null) can be told apart from any real value; the constructor always
     * fills it by autoboxing its int parameter.
     */
    public Integer sex;//性别
    public String city;//地理地址
    public String email;//邮箱
    public String birthday;//生日
    public String mobile;//手机号
    public String huya;//虎牙
    public String hobbies;//爱好
    public String bio;//个人简介

    /**
     * Null means the setting was never set; neither constructor writes these two flags.
     */
    public Boolean showTargetScore;//设置是否显示自己的目标分数
    public Boolean showRanking;//设置是否显示自己的排名

    public MeInformationBean() {
    }

    /**
     * Parameters come in a different order from the fields, with `birthday` before `email`, so
     * callers must follow this order.
     */
    public MeInformationBean(String userPhoto, String userName, int userId, int sex, String city, String birthday, String email, String mobile, String huya, String hobbies, String bio) {
        this.userPhoto = userPhoto;
        this.userName = userName;
        this.userId = userId;
        this.sex = sex;
        this.city = city;
        this.birthday = birthday;
        this.email = email;
        this.mobile = mobile;
        this.huya = huya;
        this.hobbies = hobbies;
        this.bio = bio;
    }

    @Override
    public String toString() {
        // Null strings print as the text "null" between the quotes, and both flags appear even
        // when unset.
        return "MeInformationBean{" +
                "userPhoto='" + userPhoto + '\'' +
                ", userName='" + userName + '\'' +
                ", userId=" + userId +
                ", sex=" + sex +
                ", city='" + city + '\'' +
                ", email='" + email + '\'' +
                ", birthday='" + birthday + '\'' +
                ", mobile='" + mobile + '\'' +
                ", huya='" + huya + '\'' +
                ", hobbies='" + hobbies + '\'' +
                ", bio='" + bio + '\'' +
                ", showTargetScore=" + showTargetScore +
                ", showRanking=" + showRanking +
                '}';
    }
}
