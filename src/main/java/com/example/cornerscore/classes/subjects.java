/*
 * Plain data holder with public fields and trivial accessors, where each setter only assigns and
 * each getter only returns. The two int counters default to 0 when unset, while the String fields
 * default to null.
 */
package com.example.cornerscore.classes;

public class subjects {

    public int SubjectId;
    public String SubjectName;
    public String SubjectFlag;
    /**
     * SubjectsNum and SubjectsNumLive are independent counts, and nothing here keeps one within
     * the other.
     */
    public int SubjectsNum;
    public int SubjectsNumLive;
    public String SubjectNation;

    public String getSubjectNation() {
        return SubjectNation;
    }
    public void setSubjectNation(String nation) {
        this.SubjectNation = nation;
    }

    public int getSubjectsNum() {
        return SubjectsNum;
    }
    public void setSubjectsNum(int num) {
        this.SubjectsNum = num;
    }
    public int getSubjectsNumLive() {
        return SubjectsNumLive;
    }
    public void setSubjectsNumLive(int numLive) {
        this.SubjectsNumLive = numLive;
    }

    public void setSubjectId(int id) {
        this.SubjectId = id;
    }
    public void setSubjectName(String name) {
        this.SubjectName = name;
    }
    public void setSubjectFlag(String flag) {
        this.SubjectFlag = flag;
    }
    public String getSubjectFlag() {
        return SubjectFlag;
    }
    public String getSubjectName() {
        return SubjectName;
    }
    public int getSubjectId() {
        return SubjectId;
    }

}
