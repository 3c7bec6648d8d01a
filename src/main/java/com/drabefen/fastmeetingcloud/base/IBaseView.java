package com.drabefen.fastmeetingcloud.base;

/** View side of the client's MVP contracts. */
public interface IBaseView<P> {
    /**
     * Implementations store the presenter here. ServerSettingActivity relies on this running
     * inside the presenter's constructor.
     */
    void setPresenter(P presenter);
}
