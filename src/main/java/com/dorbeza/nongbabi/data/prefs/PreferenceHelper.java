/*
 * Contract for saving and reading per-user values: a token, a Rong token, name, icon, login
 * account and password, a history string, two notice flags, a guide flag and an invite code, each
 * as a setter and getter pair.
 */
package com.dorbeza.nongbabi.data.prefs;

public interface PreferenceHelper {

    void setToken(String token);
    String getToken();

    void setRongToken(String rongToken);
    String getRongToken();

    void setName(String name);
    String getName();

    void setIcon(String icon);
    String getIcon();

    void setLoginAccount(String account);
    String getLoginAccount();

    void setLoginPassword(String password);
    String getLoginPassword();

    void addHistory(String s);
    String getHistory();

    void setNotice1(boolean notice1);
    boolean getNotice1();

    void setNotice2(boolean notice2);
    boolean getNotice2();

    void setGuide(boolean boo);
    boolean getGuide();

    void setInviteCode(String code);
    String getInvite();

}
