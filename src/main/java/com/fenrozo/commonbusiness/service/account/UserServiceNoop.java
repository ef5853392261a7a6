/*
 * Implements IUserService with fixed answers and no storage: empty strings for the title,
 * languages and region, 0 for both class getters, and null for the current user, while saveUser
 * drops its argument.
 */
package com.fenrozo.commonbusiness.service.account;

import android.content.Context;

import app.profile2.ProfileBoardSelectData;
import app.profile2.ProfileClassSelectData;
import app.user.dao.UserEntity;

import java.util.List;

import kotlin.collections.EmptyList;

public final class UserServiceNoop implements IUserService {

    @Override
    public String getHomeTitleText() {
        return "";
    }

    @Override
    public List<ProfileBoardSelectData> getProfileBoards() {
        // Kotlin's shared EmptyList singleton, which is read-only, so callers must copy it before
        // adding items.
        return EmptyList.INSTANCE;
    }

    @Override
    public List<ProfileClassSelectData> getProfileClasses() {
        return EmptyList.INSTANCE;
    }

    @Override
    public int getClassResId(int theClass) {
        // Gives -1 for every class value, never a real resource id; getBoardResId below does the
        // same.
        return -1;
    }

    @Override
    public int getBoardResId(int theBoard) {
        return -1;
    }

    @Override
    public String getAppLang(Context context) {
        return "";
    }

    @Override
    public String getContentLang(Context context) {
        return "";
    }

    @Override
    public UserEntity getCurrentUser() {
        return null;
    }

    @Override
    public int getUserClass() {
        return 0;
    }

    @Override
    public int getSpUserClass() {
        return 0;
    }

    @Override
    public void saveUser(UserEntity user) {

    }

    @Override
    public String getUserRegion(Context context) {
        return "";
    }
}
