/*
 * Wraps one course-and-star pairing in an outer param holder: EnshrineInfo carries a courseId
 * string and an int starType, set together by its constructor or separately by setters, and
 * EnshrineBean holds a single EnshrineInfo that stays null until setParam is called.
 */
package com.jalvivan.sleep.bean;

public class EnshrineBean {

    private EnshrineInfo param;

    public EnshrineInfo getParam() {
        return param;
    }

    public void setParam(EnshrineInfo param) {
        this.param = param;
    }

    public static class EnshrineInfo {

        private String courseId;
        private int starType;

        public EnshrineInfo(String courseId, int starType) {
            this.courseId = courseId;
            this.starType = starType;
        }

        public int getStarType() {
            return starType;
        }

        public void setStarType(int starType) {
            this.starType = starType;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }
    }
}
