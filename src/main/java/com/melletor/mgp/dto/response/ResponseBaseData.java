/*
 * ResponseBaseData extends the status reply with the data a client loads in one call. That data is
 * lists of sports, home sections and campaigns, plus bonus info, a quick-bet section, the ibet
 * value and the aperturaContoUrl string. Each field is reached only through its getter and setter,
 * and nothing is checked or copied. toString puts the parent's status text in front of these
 * fields.
 */
package com.melletor.mgp.dto.response;

import com.melletor.mgp.dto.BonusInfo;
import com.melletor.mgp.dto.Campaign;
import com.melletor.mgp.dto.HomeSection;
import com.melletor.mgp.dto.QuickBetSection;
import com.melletor.mgp.dto.Sport;

import java.util.ArrayList;

public class ResponseBaseData extends Response {

    /**
     * Starts at 1, not Java's default 0, so a new instance reports 1 until setIbet changes it.
     */
    private int ibet = 1;
    private String aperturaContoUrl;
    /**
     * The list and object fields below start as null, not as empty lists. Getters return the
     * stored reference itself, so callers must check for null, and any change to a returned list
     * also changes this object.
     */
    private ArrayList<Sport> sportList;
    private ArrayList<HomeSection> homeSectionList;
    private ArrayList<Campaign> campaignList;
    private BonusInfo bonusInfo;
    private QuickBetSection quickBetSection;

    public int getIbet() {
        return ibet;
    }

    public void setIbet(int ibet) {
        this.ibet = ibet;
    }

    public ArrayList<HomeSection> getHomeSectionList() {
        return homeSectionList;
    }

    public void setHomeSectionList(ArrayList<HomeSection> homeSectionList) {
        this.homeSectionList = homeSectionList;
    }

    public String getAperturaContoUrl() {
        return aperturaContoUrl;
    }

    public void setAperturaContoUrl(String aperturaContoUrl) {
        this.aperturaContoUrl = aperturaContoUrl;
    }

    public ArrayList<Sport> getSportList() {
        return sportList;
    }

    public void setSportList(ArrayList<Sport> sportList) {
        this.sportList = sportList;
    }

    public ArrayList<Campaign> getCampaignList() {
        return campaignList;
    }

    public void setCampaignList(ArrayList<Campaign> campaignList) {
        this.campaignList = campaignList;
    }

    public BonusInfo getBonusInfo() {
        return bonusInfo;
    }

    public void setBonusInfo(BonusInfo bonusInfo) {
        this.bonusInfo = bonusInfo;
    }

    public QuickBetSection getQuickBetSection() {
        return quickBetSection;
    }

    public void setQuickBetSection(QuickBetSection quickBetSection) {
        this.quickBetSection = quickBetSection;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The output is the parent text, then ":::", then this class's fields. For example:
        // Response{code=1, codeDescription='ok'}:::ResponseBaseData{ibet=1,
        // aperturaContoUrl='null', sportList=null, ...}. Lists print through their own toString.
        sb.append(super.toString()).append(":::");
        sb.append("ResponseBaseData");
        sb.append("{ibet=").append(ibet);
        sb.append(", aperturaContoUrl='").append(aperturaContoUrl).append('\'');
        sb.append(", sportList=").append(sportList);
        sb.append(", homeSectionList=").append(homeSectionList);
        sb.append(", campaignList=").append(campaignList);
        sb.append(", bonusInfo=").append(bonusInfo);
        sb.append(", quickBetSection=").append(quickBetSection);

        sb.append('}');
        return sb.toString();
    }
}
