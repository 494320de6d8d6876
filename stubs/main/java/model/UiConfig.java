// Stand-in for UpdateAppUtils 2.x (model.UiConfig), which no registry serves. Only the members
// this app calls, with their getters.
package model;

/** How the update dialog looks: uiType "CUSTOM" shows the layout customLayoutId. */
public class UiConfig {

    private String uiType;
    private int customLayoutId;

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public int getCustomLayoutId() {
        return customLayoutId;
    }

    public void setCustomLayoutId(int customLayoutId) {
        this.customLayoutId = customLayoutId;
    }
}
