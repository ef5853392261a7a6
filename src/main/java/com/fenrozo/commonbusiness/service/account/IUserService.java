/*
 * Declares user-profile lookups: home title text, board and class choices with their resource ids,
 * app and content languages, the current user's class and region, and saving a UserEntity.
 */
package com.fenrozo.commonbusiness.service.account;

import android.content.Context;

import app.profile2.ProfileBoardSelectData;
import app.profile2.ProfileClassSelectData;
import app.user.dao.UserEntity;

import java.util.List;

public interface IUserService {

    String getHomeTitleText();

    List<ProfileBoardSelectData> getProfileBoards();

    List<ProfileClassSelectData> getProfileClasses();

    int getClassResId(int theClass);

    int getBoardResId(int theBoard);

    String getAppLang(Context context);

    String getContentLang(Context context);

    int getUserClass();

    UserEntity getCurrentUser();

    int getSpUserClass();

    String getUserRegion(Context context);

    void saveUser(UserEntity user);
}
