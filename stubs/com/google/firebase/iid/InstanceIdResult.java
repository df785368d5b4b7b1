// Stands in for com.google.firebase.iid.InstanceIdResult of Firebase Instance ID (no registry here serves it).
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
