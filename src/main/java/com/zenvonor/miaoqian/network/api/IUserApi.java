package com.zenvonor.miaoqian.network.api;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000>\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u001c\u0010\u0002\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u0006H\'J\u001e\u0010\u0007\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\tH\'J\u001e\u0010\n\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u000bH\'J\u001c\u0010\f\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\rH\'J\u001c\u0010\u000e\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u000fH\'J\u001c\u0010\u0010\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u0011H\'J\u001c\u0010\u0012\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00040\u00032\b\b\u0001\u0010\u0005\u001a\u00020\u0006H\'\u00a8\u0006\u0013"}, d2 = {"Lcom/zenvonor/miaoqian/network/api/IUserApi;", "", "closeAccount", "Lretrofit2/Call;", "Lcom/zenvonor/miaoqian/network/model/Res;", "body", "Lcom/zenvonor/miaoqian/network/model/UserModifyReq;", "info", "Lcom/zenvonor/miaoqian/network/model/UserInfoRes;", "Lcom/zenvonor/miaoqian/network/model/UserInfoReq;", "login", "Lcom/zenvonor/miaoqian/network/model/UserLoginReq;", "loginCode", "Lcom/zenvonor/miaoqian/network/model/UserLoginCodeReq;", "loginQQ", "Lcom/zenvonor/miaoqian/network/model/UserLoginQqReq;", "loginWx", "Lcom/zenvonor/miaoqian/network/model/UserLoginWxReq;", "modify", "app_wxRelease"}, k = 1, mv = {1, 9, 0}, xi = 48)
public abstract interface IUserApi {
    
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.POST(value = "/user/motify")
    public abstract retrofit2.Call<com.zenvonor.miaoqian.network.model.Res<?>> modify(@retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.zenvonor.miaoqian.network.model.UserModifyReq body);
    
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.POST(value = "/user/info")
    public abstract retrofit2.Call<com.zenvonor.miaoqian.network.model.Res<com.zenvonor.miaoqian.network.model.UserInfoRes>> info(@retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.zenvonor.miaoqian.network.model.UserInfoReq body);
    
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.POST(value = "/user/closeAccount")
    public abstract retrofit2.Call<com.zenvonor.miaoqian.network.model.Res<?>> closeAccount(@retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.zenvonor.miaoqian.network.model.UserModifyReq body);
    
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.POST(value = "/user/login")
    public abstract retrofit2.Call<com.zenvonor.miaoqian.network.model.Res<com.zenvonor.miaoqian.network.model.UserInfoRes>> login(@retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.zenvonor.miaoqian.network.model.UserLoginReq body);
    
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.POST(value = "/user/loginWx")
    public abstract retrofit2.Call<com.zenvonor.miaoqian.network.model.Res<?>> loginWx(@retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.zenvonor.miaoqian.network.model.UserLoginWxReq body);
    
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.POST(value = "/user/loginQQ")
    public abstract retrofit2.Call<com.zenvonor.miaoqian.network.model.Res<?>> loginQQ(@retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.zenvonor.miaoqian.network.model.UserLoginQqReq body);
    
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.POST(value = "/user/loginCode")
    public abstract retrofit2.Call<com.zenvonor.miaoqian.network.model.Res<?>> loginCode(@retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.zenvonor.miaoqian.network.model.UserLoginCodeReq body);
}
