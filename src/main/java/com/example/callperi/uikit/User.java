package com.example.callperi.uikit;

import java.util.Date;
import java.util.List;

/**
 * The user record the backend returns for an openid; fastjson fills the public fields by name.
 */
public class User {
    public String weiXinName;
    public String headImgUrl;
    // Null when the user has never bought a membership.
    public Date endBoughtDate;
    public List<BoughtHistory> boughtHistories;
}
