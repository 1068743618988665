/*
 * Extends EventExt with a promo description and an image URI. toString chains both parent outputs
 * before its own fields, and equality still depends only on Event's four codes.
 */
package com.melletor.mgp.dto;

public class EventForHome extends EventExt {

	protected String promoDescription;
	protected String uriImage;

	public String getPromoDescription() {
		return promoDescription;
	}

	public void setPromoDescription(String promoDescription) {
		this.promoDescription = promoDescription;
	}

	public String getUriImage() {
		return uriImage;
	}

	public void setUriImage(String uriImage) {
		this.uriImage = uriImage;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(super.toString()).append("::EventForHome");
		sb.append("{promoDescription='").append(promoDescription).append('\'');
		sb.append(", uriImage='").append(uriImage).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
