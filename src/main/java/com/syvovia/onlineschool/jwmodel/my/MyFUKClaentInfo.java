/*
 * Holds the read-only fields of an agreement: party type, company name, signer name and ID card,
 * the content and an official seal image address. Each getter maps null to "", so an absent field
 * shows as an empty string.
 */
package com.syvovia.onlineschool.jwmodel.my;

/**
 * The signed agreement of a class (findUserClassAgreement).
 */
public class MyFUKClaentInfo {
    private String partyType;
    private String companyName;
    private String signName;
    private String signIdcard;
    private String content;
    private String officialSealUrl;

    public String getPartyType() {
        return partyType == null ? "" : partyType;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getSignName() {
        return signName == null ? "" : signName;
    }

    public String getSignIdcard() {
        return signIdcard == null ? "" : signIdcard;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getOfficialSealUrl() {
        return officialSealUrl == null ? "" : officialSealUrl;
    }
}
