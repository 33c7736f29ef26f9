/*
 * Response of the token refresh call. It carries the replacement access token and the replacement
 * refresh token, which the caller must store together so the next refresh uses the new refresh
 * token.
 */
package com.an.common.bean;

/**
 * 刷新token接口(v2/user/refreshToken)的返回:新的访问口令和新的刷新口令。
 */
public class RefreshTokenResultBean {
    public String accessToken;  //新的访问口令
    public String refreshToken; //新的刷新口令

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public String toString() {
        // Prints both token values verbatim in single quotes, e.g.
        // RefreshTokenResultBean{accessToken='a', refreshToken='b'}. Null fields print as null.
        return "RefreshTokenResultBean{" +
                "accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                '}';
    }
}
