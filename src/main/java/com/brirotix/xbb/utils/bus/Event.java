/*
 * Defines event types that are told apart by class alone; only ChangeUserData carries a payload,
 * the UserEntity given at construction.
 */
package com.brirotix.xbb.utils.bus;

import com.brirotix.xbb.enties.UserEntity;

public class Event {
    public static class AddTrain {
    }

    public static class ChangeUserData {

        public UserEntity entity;

        public ChangeUserData(UserEntity entity) {

            this.entity = entity;
        }
    }

    public static class RefreshTrainData {
    }

    public static class RefreshParagraph {
    }

    public static class ChangeMyFragment {

    }
}
