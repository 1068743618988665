/*
 * Carries the status data sent to a client app: version strings, help, lost-password and sign-up
 * links, share info, a bonus flag, a geo-lock value, Android package names and AAMS link objects.
 * It is a plain bean: setters store values as given and getters return them, including the same
 * list objects, so a caller that changes a returned list changes this response. toString prints
 * these fields and then the parent's own text.
 */
package com.melletor.mgp.games.response;

import com.melletor.mgp.container.dto.ShareInfo;
import com.melletor.mgp.games.dto.AAMSUrl;

import java.util.ArrayList;

public class AbstractStatusResponse extends AbstractGamesResponse {

  private String version;
  private String downloadUrl;
  private String minAppVersion;
  private String guidaUrl;
  private String lostPasswordUrl;
  private String signUpUrl;
  private ShareInfo shareInfo;
  private boolean activeBonus;
  /**
   * Held as an int rather than a flag; nothing here limits its value, so any int that is set is
   * kept and printed.
   */
  private int geoLock;
  /**
   * Both lists are typed as ArrayList, so the setters accept only that class or null, and each
   * field keeps the given instance rather than a copy.
   */
  private ArrayList<String> packagesAndroidList;
  private ArrayList<AAMSUrl> aamsUrlList;

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public boolean getActiveBonus() {
    return activeBonus;
  }

  public void setActiveBonus(boolean activeBonus) {
    this.activeBonus = activeBonus;
  }

  public String getDownloadUrl() {
    return downloadUrl;
  }

  public void setDownloadUrl(String downloadUrl) {
    this.downloadUrl = downloadUrl;
  }

  public String getMinAppVersion() {
    return minAppVersion;
  }

  public void setMinAppVersion(String minAppVersion) {
    this.minAppVersion = minAppVersion;
  }

  public String getGuidaUrl() {
    return guidaUrl;
  }

  public void setGuidaUrl(String guidaUrl) {
    this.guidaUrl = guidaUrl;
  }

  public String getLostPasswordUrl() {
    return lostPasswordUrl;
  }

  public void setLostPasswordUrl(String lostPasswordUrl) {
    this.lostPasswordUrl = lostPasswordUrl;
  }

  public String getSignUpUrl() {
    return signUpUrl;
  }

  public void setSignUpUrl(String signUpUrl) {
    this.signUpUrl = signUpUrl;
  }

  public ShareInfo getShareInfo() {
    return shareInfo;
  }

  public void setShareInfo(ShareInfo shareInfo) {
    this.shareInfo = shareInfo;
  }

  public int getGeoLock() {
    return geoLock;
  }

  public void setGeoLock(int geoLock) {
    this.geoLock = geoLock;
  }

  public ArrayList<String> getPackagesAndroidList() {
    return packagesAndroidList;
  }

  public void setPackagesAndroidList(ArrayList<String> packagesAndroidList) {
    this.packagesAndroidList = packagesAndroidList;
  }

  public ArrayList<AAMSUrl> getAamsUrlList() {
    return aamsUrlList;
  }

  public void setAamsUrlList(ArrayList<AAMSUrl> aamsUrlList) {
    this.aamsUrlList = aamsUrlList;
  }

  @Override
  public String toString() {
    // String fields are wrapped in single quotes, and a null field prints as the text null inside
    // them, e.g. version='null'.
    final StringBuilder sb = new StringBuilder("AbstractStatusResponse{");
    sb.append("version='").append(version).append('\'');
    sb.append(", downloadUrl='").append(downloadUrl).append('\'');
    sb.append(", minAppVersion='").append(minAppVersion).append('\'');
    sb.append(", guidaUrl='").append(guidaUrl).append('\'');
    sb.append(", lostPasswordUrl='").append(lostPasswordUrl).append('\'');
    sb.append(", signUpUrl='").append(signUpUrl).append('\'');
    sb.append(", shareInfo=").append(shareInfo);
    sb.append(", activeBonus=").append(activeBonus);
    sb.append(", geoLock=").append(geoLock);
    sb.append(", packagesAndroidList=").append(packagesAndroidList);
    sb.append(", aamsUrlList=").append(aamsUrlList);
    sb.append('}');
    // The parent's text follows after a space, outside the closing brace.
    sb.append(' ').append(super.toString());
    return sb.toString();
  }
}
