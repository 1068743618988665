/*
 * Describes one promoted game or app entry shown to clients: its id, title, links, local path,
 * mainActivity, status, section, promo type and share info. The int constants name values for
 * statusApp, promoType and section, but the setters store any int. Instances are compared and
 * hashed by appId alone, and toString lists every field.
 */
package com.melletor.mgp.games.response;

import com.melletor.mgp.container.dto.ShareInfo;

import java.io.Serializable;

/**
 * Serializing an instance also serializes its ShareInfo, which must itself be serializable for the
 * write to succeed.
 */
public class GamePromo implements Serializable {

    /**
     * Values for statusApp.
     */
    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_NEW = 1;
    public static final int STATUS_COMING_SOON = 2;    

    /**
     * Values for promoType.
     */
    public static final int PROMO_TYPE_WEB_PAGE = 0;
    public static final int PROMO_TYPE_ANDROID = 1;
    public static final int PROMO_TYPE_IOS = 2;
    public static final int PROMO_TYPE_HTML5 = 3;    

    /**
     * Values for section.
     */
    public static final int SECTION_SCOMMESSE = 0;
    public static final int SECTION_CASINO = 1;
    
    private int appId;
    private String title;
    private String url;
    private String imgUrl;
    private String localUrl;
    private String mainActivity;
    private int statusApp;
    private int section;
    private int promoType;
    private ShareInfo shareInfo;

    public int getPromoType() {
		return promoType;
	}

	// identity is based on appId only
	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GamePromo)) return false;

        GamePromo gamePromo = (GamePromo) o;

        // Two promos with appId 5 but different titles or URLs are equal, so a HashSet keeps only
        // one of them.
        if (appId != gamePromo.appId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Returns appId itself, so appId 7 gives hash 7, and equal appIds always give equal hashes
        // as equals requires. Changing appId after the object is put in a hash set or map leaves
        // the entry under its old hash.
        return appId;
    }

    public void setPromoType(int promoType) {
		this.promoType = promoType;
	}

	public int getSection() {
		return section;
	}

	public void setSection(int section) {
		this.section = section;
	}

	public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getStatusApp() {
        return statusApp;
    }

    public void setStatusApp(int statusApp) {
        this.statusApp = statusApp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(String mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GamePromo{");
        sb.append("appId=").append(appId);
        sb.append(", title='").append(title).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append(", imgUrl='").append(imgUrl).append('\'');
        sb.append(", localUrl='").append(localUrl).append('\'');
        sb.append(", mainActivity='").append(mainActivity).append('\'');
        sb.append(", statusApp=").append(statusApp);
        sb.append(", section=").append(section);
        sb.append(", promoType=").append(promoType);
        sb.append(", shareInfo=").append(shareInfo);
        sb.append('}');
        return sb.toString();
    }
}
