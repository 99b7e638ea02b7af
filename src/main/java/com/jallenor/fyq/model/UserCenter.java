/*
 * Bundles a User object with a UserCenterExtend holding two counts, each set and returned as is.
 * UserCenterExtend is a static nested type, so it can be built without an outer UserCenter. Both
 * references read null until set.
 */
package com.jallenor.fyq.model;

public class UserCenter {


    private UserCenterExtend userCenterExtend;
    private User userMessage;

    public UserCenterExtend getUserCenterExtend() {
        return userCenterExtend;
    }

    public void setUserCenterExtend(UserCenterExtend userCenterExtend) {
        this.userCenterExtend = userCenterExtend;
    }

    public User getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(User userMessage) {
        this.userMessage = userMessage;
    }

    public static class UserCenterExtend {
        /**
         * Both counts are ints that read 0 until set, so zero cannot be told apart from a count
         * that was never supplied.
         */
        private int userFootPrintCount;
        private int projectFollowCount;

        public int getUserFootPrintCount() {
            return userFootPrintCount;
        }

        public void setUserFootPrintCount(int userFootPrintCount) {
            this.userFootPrintCount = userFootPrintCount;
        }

        public int getProjectFollowCount() {
            return projectFollowCount;
        }

        public void setProjectFollowCount(int projectFollowCount) {
            this.projectFollowCount = projectFollowCount;
        }
    }
}
