/*
 * Stores session and settings values in one private SharedPreferences file, one key per value.
 * Each setter writes through edit().apply(), which updates the in-memory copy at once and writes
 * to disk in the background, so a getter called right after a setter sees the new value. Getters
 * return "" for missing strings and false for missing flags. The constructor also copies the saved
 * token into AppConfig.token.
 */
package com.dorbeza.nongbabi.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;

import javax.inject.Inject;

public class PreferenceHelperImpl implements PreferenceHelper {

    /**
     * Changing this file name or any key below hides previously saved values, which remain under
     * the old names.
     */
    private static final String DATA_FILE = "my_shared_preference";
    private static final String TOKEN = "token";
    private static final String TOKEN_RONG = "rong_token";
    private static final String NAME = "name";
    private static final String ICON = "icon";
    private static final String ACCOUNT = "account";
    private static final String HISTORY = "history";
    private static final String NOTICE_1 = "Notice1";
    private static final String NOTICE_2 = "Notice2";
    private static final String GUIDE = "Guide";
    private static final String INVITE = "Invite";

    private final SharedPreferences mPreferences;


    @Inject
    public PreferenceHelperImpl(){
        // Needs NongBaBiApp.getInstance() to return the running application, so this must not be
        // built before the application exists.
        mPreferences= NongBaBiApp.getInstance().getSharedPreferences(DATA_FILE, Context.MODE_PRIVATE);
        // Copied only here; setToken does not update AppConfig.token.
        AppConfig.token=getToken();
    }


    @Override
    public void setToken(String token) {
        mPreferences.edit().putString(TOKEN,token).apply();
    }

    @Override
    public String getToken() {
        // A token saved as null removes the key, so this then returns "" rather than null.
        return mPreferences.getString(TOKEN,"");
    }


    @Override
    public void setRongToken(String rongToken) {
        mPreferences.edit().putString(TOKEN_RONG,rongToken).apply();
    }

    @Override
    public String getRongToken() {
        return mPreferences.getString(TOKEN_RONG,"");
    }


    @Override
    public void setName(String name) {
        mPreferences.edit().putString(NAME,name).apply();
    }

    @Override
    public String getName() {
        return mPreferences.getString(NAME,"");
    }


    @Override
    public void setIcon(String icon) {
        mPreferences.edit().putString(ICON,icon).apply();
    }

    @Override
    public String getIcon() {
        return mPreferences.getString(ICON,"");
    }


    @Override
    public void setLoginAccount(String account) {
        mPreferences.edit().putString(ACCOUNT,account).apply();
    }

    @Override
    public String getLoginAccount() {
        return mPreferences.getString(ACCOUNT,"");
    }


    @Override
    public void setLoginPassword(String password) {

    }

    @Override
    public String getLoginPassword() {
        return null;
    }

    @Override
    public void addHistory(String s) {
        // Overwrites the whole history value; an earlier string is not kept.
        mPreferences.edit().putString(HISTORY,s).apply();
    }

    @Override
    public String getHistory() {
        return mPreferences.getString(HISTORY,"");
    }

    @Override
    public void setNotice1(boolean notice1) {
        mPreferences.edit().putBoolean(NOTICE_1,notice1).apply();
    }

    @Override
    public boolean getNotice1() {
        // An unset flag reads false, for example on a first launch before any setter has run.
        return mPreferences.getBoolean(NOTICE_1,false);
    }

    @Override
    public void setNotice2(boolean notice2) {
        mPreferences.edit().putBoolean(NOTICE_2,notice2).apply();
    }

    @Override
    public boolean getNotice2() {
        return mPreferences.getBoolean(NOTICE_2,false);
    }

    @Override
    public void setGuide(boolean boo) {
        mPreferences.edit().putBoolean(GUIDE,boo).apply();
    }

    @Override
    public boolean getGuide() {
        return mPreferences.getBoolean(GUIDE,false);
    }

    @Override
    public void setInviteCode(String code) {
        mPreferences.edit().putString(INVITE,code).apply();
    }

    @Override
    public String getInvite() {
        return mPreferences.getString(INVITE,"");
    }

}
