/*
 * Answers IUserService queries about the signed-in user's class and board from three sources: the
 * in-memory user held by UserRepository, the persisted copy in AccountStore, and the GradeCodes
 * tables. Class lookups try the memory user first, then the stored value, then a fixed default.
 * The two build helpers turn a string resource id into a selection row, with its text resolved
 * through the application instance and its numeric code taken from GradeCodes. getProfileBoards
 * and getProfileClasses use these helpers to produce fixed, ordered option lists. Language and
 * region queries are answered locally or passed to IMainService.
 */
package com.fenrozo.business.account.userinfo.service;

import android.content.Context;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.main.IMainService;

import app.profile2.ProfileBoardSelectData;
import app.profile2.ProfileClassSelectData;
import app.user.dao.UserEntity;
import app.base.BaseApplication;
import account.session.AccountStore;
import app.grade.codes.GradeCodes;
import app.account.repository.UserRepository;
import app.service.registry.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UserServiceImpl implements IUserService {
    /**
     * Resolves the text and the stage code for textId; the last three constructor arguments are
     * the same constants for every class row.
     */
    public final ProfileClassSelectData buildProfileClass(int textId) {
        String text = BaseApplication.Companion.getInstance().getString(textId);
        int code = GradeCodes.getStageCode(textId);
        return new ProfileClassSelectData(text, textId, code, false, null, 24);
    }

    /**
     * Same pattern as buildProfileClass, but the code comes from GradeCodes.getGradeCode and the
     * board row constructor is used.
     */
    public final ProfileBoardSelectData buildProfileBoard(int textId) {
        String text = BaseApplication.Companion.getInstance().getString(textId);
        int code = GradeCodes.getGradeCode(textId);
        return new ProfileBoardSelectData(text, textId, code, false, 8);
    }

    @Override
    public String getAppLang(Context context) {
        // The context argument is unused; the language comes from whichever IMainService the
        // registry returns.
        return ServiceRegistry.getService(IMainService.class).currentAppLanguage();
    }

    @Override
    public String getContentLang(Context context) {
        return "";
    }

    @Override
    public UserEntity getCurrentUser() {
        return UserRepository.shared.getMemUser();
    }

    @Override
    public int getSpUserClass() {
        // Reads only the persisted value, unlike getUserClass, which checks the memory user first.
        return AccountStore.INSTANCE.getUserClass();
    }

    @Override
    public int getUserClass() {
        int storage;
        int mem;
        // A missing user and a null stuClass both count as 0, so both fall through to the stored
        // value.
        UserEntity user = getCurrentUser();
        if (user == null || user.stuClass == null) {
            mem = 0;
        } else {
            mem = user.stuClass;
        }
        // Only a positive memory value wins; 0 or a negative value moves on to AccountStore.
        if (mem > 0) {
            Logger.d("UserRepository", "getUserClass mem " + mem);
            return mem;
        }
        storage = AccountStore.INSTANCE.getUserClass();
        Logger.d("UserRepository", "getUserClass sp " + String.valueOf(storage));
        // Example: memory 0 and stored 0 give 10; memory 0 and stored 7 give 7; memory 3 returns 3
        // without reading storage.
        if (storage <= 0) {
            Logger.d("UserRepository", "getUserClass biz default");
            storage = 10;
        }
        return storage;
    }

    @Override
    public String getUserRegion(Context context) {
        return "";
    }

    @Override
    public void saveUser(UserEntity user) {
        // A null user is ignored rather than saved, and saveUserData always gets null as its
        // second argument.
        if (user != null) {
            UserRepository.shared.saveUserData(user, null);
        }
    }

    @Override
    public int getClassResId(int classId) {
        return GradeCodes.findStageResource(classId);
    }

    @Override
    public int getBoardResId(int board) {
        // Reverse lookup where map values are board codes and keys are the returned resource ids;
        // if several entries share a value, the map's iteration order decides which key wins.
        for (Map.Entry<Integer, Integer> entry : GradeCodes.gradeCodes.entrySet()) {
            if (((Number) entry.getValue()).intValue() == board) {
                return ((Number) entry.getKey()).intValue();
            }
        }
        // When no entry matches, the result is the same resource used for the first row of
        // getProfileBoards.
        return R.string.ad;
    }

    @Override
    public String getHomeTitleText() {
        String text;
        // Only the getString call is inside the try; the memory user read and the stage lookup
        // happen before it.
        int classId = GradeCodes.findStageResource(UserRepository.shared.getMemUser().getStuClass());
        try {
            text = BaseApplication.Companion.getInstance().getString(classId);
        } catch (Exception e) {
            // If the class resource can't be resolved, the fixed string R.string.e8 is returned
            // instead.
            text = BaseApplication.Companion.getInstance().getString(R.string.e8);
        }
        return text;
    }

    @Override
    public List<ProfileBoardSelectData> getProfileBoards() {
        // The returned list keeps this add order, and each call builds fresh row objects.
        List<ProfileBoardSelectData> result = new ArrayList();
        result.add(buildProfileBoard(R.string.ad));
        result.add(buildProfileBoard(R.string.ap));
        result.add(buildProfileBoard(R.string.ac));
        result.add(buildProfileBoard(R.string.ai));
        result.add(buildProfileBoard(R.string.am));
        result.add(buildProfileBoard(R.string.aj));
        result.add(buildProfileBoard(R.string.al));
        return result;
    }

    @Override
    public List<ProfileClassSelectData> getProfileClasses() {
        List<ProfileClassSelectData> result = new ArrayList();
        result.add(buildProfileClass(R.string.b0));
        result.add(buildProfileClass(R.string.az));
        result.add(buildProfileClass(R.string.ay));
        result.add(buildProfileClass(R.string.b8));
        result.add(buildProfileClass(R.string.ba));
        return result;
    }
}
