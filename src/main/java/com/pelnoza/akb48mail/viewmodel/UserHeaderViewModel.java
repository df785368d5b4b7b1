/*
 * Builds, once at construction, a map of request header names to values describing the current
 * user, the device and the app, and exposes it through getHeaders.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.repository.UserRepository;
import com.pelnoza.akb48mail.util.DeviceUtil;

import java.util.HashMap;

import javax.inject.Inject;

public final class UserHeaderViewModel extends BaseViewModel {
  private final HashMap<String, String> headers;

  private final UserRepository userRepository;

  /**
   * Returns the map itself, so every caller shares it and can change it.
   */
  public final HashMap<String, String> getHeaders() {
    return headers;
  }

  @Inject()
  public UserHeaderViewModel(final UserRepository userRepository) {
    super();
    this.userRepository = userRepository;
    // request headers describing the user, device and app
    HashMap<String, String> headers = new HashMap<>();
    // Values are read from the repository and DeviceUtil only here, so a later change such as a
    // new access token needs a new instance. A null from any getter is stored as a null value,
    // which HashMap allows.
    headers.put("User-Id", userRepository.getUserId());
    headers.put("Access-Token", userRepository.getAccessToken());
    headers.put("Os-Type", "Android");
    headers.put("Os-Version", DeviceUtil.getOsVersion());
    headers.put("Device-Version", DeviceUtil.getProductName());
    headers.put("Application-Version", DeviceUtil.trimVersionSuffix());
    headers.put("Application-Language", userRepository.getLanguage());
    this.headers = headers;
  }
}
