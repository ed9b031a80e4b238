/*
 * Groups four String fields, a list of Member_list entries and a boolean flag. All are public
 * fields, and every one except the flag also has a getter and setter, so code can read or write
 * either way and both routes see the same value. Nothing is validated.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.util.List;

public class Member  {
    /**
     * Stores the given list reference without copying it. The no-argument constructor below
     * instead leaves every field null and isMore false.
     */
    public Member(String TC_ID, String TC_COMPANY_NAME, String TC_HEAD_IMAGE, String UR_NAME, List<Member_list> member_lists) {
        this.TC_ID = TC_ID;
        this.TC_COMPANY_NAME = TC_COMPANY_NAME;
        this.TC_HEAD_IMAGE = TC_HEAD_IMAGE;
        this.UR_NAME = UR_NAME;
        this.member_lists = member_lists;
    }
    public Member(){

    }
    public String TC_ID;
    public String TC_COMPANY_NAME;
    public String TC_HEAD_IMAGE;
    public String UR_NAME;

    public String getTC_ID() {
        return TC_ID;
    }

    public void setTC_ID(String TC_ID) {
        this.TC_ID = TC_ID;
    }

    public String getTC_COMPANY_NAME() {
        return TC_COMPANY_NAME;
    }

    public void setTC_COMPANY_NAME(String TC_COMPANY_NAME) {
        this.TC_COMPANY_NAME = TC_COMPANY_NAME;
    }

    public String getTC_HEAD_IMAGE() {
        return TC_HEAD_IMAGE;
    }

    public void setTC_HEAD_IMAGE(String TC_HEAD_IMAGE) {
        this.TC_HEAD_IMAGE = TC_HEAD_IMAGE;
    }

    public String getUR_NAME() {
        return UR_NAME;
    }

    public void setUR_NAME(String UR_NAME) {
        this.UR_NAME = UR_NAME;
    }

    public List<Member_list> getMember_lists() {
        return member_lists;
    }

    public void setMember_lists(List<Member_list> member_lists) {
        this.member_lists = member_lists;
    }

    public List<Member_list> member_lists;

    /**
     * Public with no accessor, and false unless assigned; nothing here sets it.
     */
    public boolean isMore;
}
