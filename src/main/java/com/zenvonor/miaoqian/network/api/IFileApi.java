package com.zenvonor.miaoqian.network.api;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000 \n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J(\u0010\u0002\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u00032\b\b\u0001\u0010\u0006\u001a\u00020\u00072\b\b\u0001\u0010\b\u001a\u00020\u0005H\'\u00a8\u0006\t"}, d2 = {"Lcom/zenvonor/miaoqian/network/api/IFileApi;", "", "upload", "Lretrofit2/Call;", "Lcom/zenvonor/miaoqian/network/model/Res;", "", "file", "Lokhttp3/MultipartBody$Part;", "md5", "app_wxRelease"}, k = 1, mv = {1, 9, 0}, xi = 48)
public abstract interface IFileApi {
    
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.POST(value = "/file/upload")
    @retrofit2.http.Multipart()
    public abstract retrofit2.Call<com.zenvonor.miaoqian.network.model.Res<java.lang.String>> upload(@retrofit2.http.Part()
    @org.jetbrains.annotations.NotNull()
    okhttp3.MultipartBody.Part file, @retrofit2.http.Header(value = "md5")
    @org.jetbrains.annotations.NotNull()
    java.lang.String md5);
}
