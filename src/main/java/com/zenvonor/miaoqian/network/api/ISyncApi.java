package com.zenvonor.miaoqian.network.api;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000.\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J$\u0010\u0002\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u00050\u00040\u00032\b\b\u0001\u0010\u0007\u001a\u00020\bH\'J\u001c\u0010\t\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00040\u00032\b\b\u0001\u0010\u0007\u001a\u00020\nH\'J\u001c\u0010\u000b\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00040\u00032\b\b\u0001\u0010\u0007\u001a\u00020\fH\'\u00a8\u0006\r"}, d2 = {"Lcom/zenvonor/miaoqian/network/api/ISyncApi;", "", "syncGet", "Lretrofit2/Call;", "Lcom/zenvonor/miaoqian/network/model/Res;", "", "Lcom/zenvonor/miaoqian/network/model/SyncGetRes;", "body", "Lcom/zenvonor/miaoqian/network/model/SyncGetReq;", "syncRemove", "Lcom/zenvonor/miaoqian/network/model/SyncRemoveReq;", "syncSubmit", "Lcom/zenvonor/miaoqian/network/model/SyncSubmitReq;", "app_wxRelease"}, k = 1, mv = {1, 9, 0}, xi = 48)
public abstract interface ISyncApi {
    
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.POST(value = "/sync/submit")
    public abstract retrofit2.Call<com.zenvonor.miaoqian.network.model.Res<?>> syncSubmit(@retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.zenvonor.miaoqian.network.model.SyncSubmitReq body);
    
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.POST(value = "/sync/get")
    public abstract retrofit2.Call<com.zenvonor.miaoqian.network.model.Res<java.util.List<com.zenvonor.miaoqian.network.model.SyncGetRes>>> syncGet(@retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.zenvonor.miaoqian.network.model.SyncGetReq body);
    
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.POST(value = "/sync/remove")
    public abstract retrofit2.Call<com.zenvonor.miaoqian.network.model.Res<?>> syncRemove(@retrofit2.http.Body()
    @org.jetbrains.annotations.NotNull()
    com.zenvonor.miaoqian.network.model.SyncRemoveReq body);
}
