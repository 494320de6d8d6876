// Stand-in for UpdateAppUtils 2.x (model.UpdateConfig), which no registry serves. Only the members
// this app calls, with their getters.
package model;

/** force: the update dialog cannot be cancelled or dismissed. */
public class UpdateConfig {

    private boolean force;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
