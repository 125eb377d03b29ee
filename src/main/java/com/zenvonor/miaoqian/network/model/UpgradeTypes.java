package com.zenvonor.miaoqian.network.model;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0007"}, d2 = {"Lcom/zenvonor/miaoqian/network/model/UpgradeTypes;", "", "()V", "DOWNLOAD", "", "HOT", "LINK", "app_wxRelease"}, k = 1, mv = {1, 9, 0}, xi = 48)
public final class UpgradeTypes {
    public static final int DOWNLOAD = 1;
    public static final int LINK = 2;
    public static final int HOT = 3;
    
    @org.jetbrains.annotations.NotNull()
    public static final com.zenvonor.miaoqian.network.model.UpgradeTypes INSTANCE = new com.zenvonor.miaoqian.network.model.UpgradeTypes();
    
    private UpgradeTypes() {
        super();
    }
}
