package com.brirotix.xbb.enties;

import java.util.List;

/**
 * A page of the ranking and the caller's own row (may be null).
 */
public class ScoreRankingEntity {
    private ListBean list;
    private UserEntity user;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    /**
     * One page of users by score.
     */
    public static class ListBean {
        private List<UserEntity> records;
        private int pages;

        public List<UserEntity> getRecords() {
            return records;
        }

        public void setRecords(List<UserEntity> records) {
            this.records = records;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }
    }
}
