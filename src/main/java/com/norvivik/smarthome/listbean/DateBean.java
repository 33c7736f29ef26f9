/*
 * Nested holder that follows the JSON sample. A DateBean holds a year string and its months, and
 * each Month holds a month string and its days. All values stay strings, so padded forms such as
 * "05" keep their leading zero.
 */
package com.norvivik.smarthome.listbean;

import java.util.List;

public class DateBean {

    /**
     * yyyy : 2017
     * mons : [{"mm":"05","days":[{"curDay":"13"},{"curDay":"15"},{"curDay":"14"}]},{"mm":"06","days":[{"curDay":"02"},{"curDay":"03"},{"curDay":"04"}]}]
     */

    public String yyyy;
    public List<Month> mons;

    public String getYyyy() {
        return yyyy;
    }

    public List<Month> getMons() {
        return mons;
    }

    public void setYyyy(String yyyy) {
        this.yyyy = yyyy;
    }

    public void setMons(List<Month> mons) {
        this.mons = mons;
    }

    public static class Month {
        /**
         * mm : 05
         * days : [{"curDay":"13"},{"curDay":"15"},{"curDay":"14"}]
         */

        public String mm;
        public List<Day> days;

        public String getMm() {
            return mm;
        }

        public List<Day> getDays() {
            return days;
        }

        public void setMm(String mm) {
            this.mm = mm;
        }

        public void setDays(List<Day> days) {
            this.days = days;
        }

        /**
         * Innermost level, with one entry per day. No order is enforced: the sample lists 13, 15,
         * 14.
         */
        public static class Day {
            /**
             * curDay : 13
             */

            public String curDay;

            public String getCurDay() {
                return curDay;
            }

            public void setCurDay(String curDay) {
                this.curDay = curDay;
            }
        }
    }
}
