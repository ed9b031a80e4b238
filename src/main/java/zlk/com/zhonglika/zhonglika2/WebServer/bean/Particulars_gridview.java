/*
 * Pairs two String values, Teacher_name and Teacher_img, behind plain accessors; only the implicit
 * no-argument constructor exists, so both start null, and Serializable carries both fields.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.io.Serializable;

public class Particulars_gridview implements Serializable {
    private String Teacher_name;
    private String Teacher_img;

    public String getTeacher_name() {
        return Teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.Teacher_name = teacher_name;
    }

    public String getTeacher_img() {
        return Teacher_img;
    }

    public void setTeacher_img(String teacher_img) {
        this.Teacher_img = teacher_img;
    }
}
