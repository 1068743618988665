/*
 * Holds the token, seed and user of one account and hands itself to CryptoUtil for encryption and
 * decryption. It can travel through a Parcel, with fields written and read in the same fixed
 * order. Equality depends only on the user, compared ignoring case, which is what lets SSOData.add
 * replace an existing entry for that user.
 */
package com.melletor.mobile.android.eurobet.games.sso.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.melletor.mobile.android.eurobet.games.sso.CryptoUtil;

public class SSOElement implements Parcelable  {

	private String token;
	private String seed;
	private String user;
	
	public SSOElement( String token, String seed, String user) {
		super();
		this.token = token;
		this.seed = seed;
		this.user = user;
	}
	

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
	
	public String getSeed() {
		return seed;
	}
	
	public void setSeed(String seed) {
		this.seed = seed;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * Passes this object to CryptoUtil and returns nothing; KeyChain.createOrUpdate stores this
	 * same object right after the call.
	 */
	public void encrypt() throws Exception {
		CryptoUtil.encryptSOOElement(this);
	}
	
	public void decrypt() throws Exception {
		CryptoUtil.decryptSOOElement(this);
	}
	
	/**
	 * Only the user counts: entries for "Bob" and "bob" with different tokens are equal, so
	 * SSOData.add replaces one with the other.
	 */
	@Override
	public boolean equals(Object o) {
		SSOElement el = (SSOElement) o;
		return  (this.getUser().equalsIgnoreCase(el.getUser())) ;
	}
	
	@Override
	public String toString() {
		return "SSOElement{seed='" + seed + "', user='" + user + "', token='"
				+ token + "'}";
	}

	//PARCELABLE
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order user, token, seed must match the read order in the Parcel constructor, or the
		// fields swap values.
		dest.writeString(user);
		dest.writeString(token);
		dest.writeString(seed);
	}
	
	public static final Parcelable.Creator<SSOElement> CREATOR = new Parcelable.Creator<SSOElement>() {

		public SSOElement createFromParcel(Parcel source) {
			return new SSOElement(source);
		}

		public SSOElement[] newArray(int size) {
			return new SSOElement[size];
		}
	};

	/**
	 * Reads the fields in the same order that writeToParcel wrote them.
	 */
	private SSOElement(Parcel in) {
		this.user = in.readString();
		this.token = in.readString();
		this.seed = in.readString();
	}
	
}
