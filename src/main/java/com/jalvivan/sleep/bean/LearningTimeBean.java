/*
 * Wraps a course's elapsed time in an outer param holder: LearningTimeInfo pairs a courseId with
 * an int costTime, and LearningTimeBean stores one LearningTimeInfo, which is null until setParam
 * is called. Neither class checks its values, so a null courseId or a negative costTime is kept as
 * given.
 */
package com.jalvivan.sleep.bean;

public class LearningTimeBean {

    private LearningTimeInfo param;

    public LearningTimeInfo getParam() {
        return param;
    }

    public void setParam(LearningTimeInfo param) {
        this.param = param;
    }

    public static class LearningTimeInfo {

        private String courseId;
        private int costTime;

        public LearningTimeInfo(String courseId, int costTime, int type) {
            this.courseId = courseId;
            this.costTime = costTime;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public int getCostTime() {
            return costTime;
        }

        public void setCostTime(int costTime) {
            this.costTime = costTime;
        }
    }
}
