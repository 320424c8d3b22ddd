/*
 * Holds the detail for one class contract: the user's class information, two name strings
 * (partyType and companyName), the contract record, and an officialSealUrl string. It is a plain
 * container: every getter returns its field unchanged, so unset strings and nested objects come
 * back as null and unset int fields come back as 0. The two nested static classes carry the
 * class-level data and the contract row.
 */
package com.syvovia.onlineschool.jwmodel.my;

public class MyUrCntDetailInfo {
    /**
     * userClassInfo : {"id":"班级ID"班级名称","buyPrice":"学习费用","endTime":"结课时间","isSign":"是否已签","appHomePicUrl":"APP课程主页图片","pcHomePicUrl":"PC课程主页图片","totalLearnRate":"总学习率"}
     * partyType : 甲方名称
     * companyName : 乙方名称
     * officeClassContract : {"id":"主键ID","content":"合同内容","isDel":"删除标识","intime":"创建时间","uptime":"更新时间","officeClassRelationId":"寄售关系ID"}
     * officialSealUrl : 公章图片
     */

    private UserClassInfoBean userClassInfo;
    private String partyType;
    private String companyName;
    private OfficeClassContractBean officeClassContract;
    private String officialSealUrl;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * May return null; check it before calling getContent or any other accessor on the result.
     */
    public OfficeClassContractBean getOfficeClassContract() {
        return officeClassContract;
    }

    public void setOfficeClassContract(OfficeClassContractBean officeClassContract) {
        this.officeClassContract = officeClassContract;
    }

    public String getOfficialSealUrl() {
        return officialSealUrl;
    }

    public void setOfficialSealUrl(String officialSealUrl) {
        this.officialSealUrl = officialSealUrl;
    }

    public String getPartyType() {
        return partyType;
    }

    public void setPartyType(String partyType) {
        this.partyType = partyType;
    }

    /**
     * May return null when no class information was set; check it before reading its fields.
     */
    public UserClassInfoBean getUserClassInfo() {
        return userClassInfo;
    }

    public void setUserClassInfo(UserClassInfoBean userClassInfo) {
        this.userClassInfo = userClassInfo;
    }

    /**
     * Class-level fields. buyPrice, isSign and totalLearnRate are ints, so a missing value reads
     * as 0, exactly like an explicit zero, and the two cases cannot be told apart.
     */
    public static class UserClassInfoBean {
        /**
         * id : 班级ID"班级名称
         * buyPrice : 学习费用
         * endTime : 结课时间
         * isSign : 是否已签
         * appHomePicUrl : APP课程主页图片
         * pcHomePicUrl : PC课程主页图片
         * totalLearnRate : 总学习率
         */

        private String id;
        private String className;
        private int buyPrice;
        private String endTime;
        private int isSign;
        private String appHomePicUrl;
        private String pcHomePicUrl;
        private int totalLearnRate;
        /**
         * Held separately from id; the two are independent strings, and nothing in this class
         * links them.
         */
        private String classParentId;

        public String getAppHomePicUrl() {
            return appHomePicUrl;
        }

        public void setAppHomePicUrl(String appHomePicUrl) {
            this.appHomePicUrl = appHomePicUrl;
        }

        public int getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(int buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassParentId() {
            return classParentId;
        }

        public void setClassParentId(String classParentId) {
            this.classParentId = classParentId;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public String getPcHomePicUrl() {
            return pcHomePicUrl;
        }

        public void setPcHomePicUrl(String pcHomePicUrl) {
            this.pcHomePicUrl = pcHomePicUrl;
        }

        public int getTotalLearnRate() {
            return totalLearnRate;
        }

        public void setTotalLearnRate(int totalLearnRate) {
            this.totalLearnRate = totalLearnRate;
        }
    }

    /**
     * Contract record. content holds the text, while intime and uptime stay strings exactly as
     * received and are not parsed into dates.
     */
    public static class OfficeClassContractBean {
        /**
         * id : 主键ID
         * content : 合同内容
         * isDel : 删除标识
         * intime : 创建时间
         * uptime : 更新时间
         * officeClassRelationId : 寄售关系ID
         */

        private String id;
        private String content;
        /**
         * A plain int flag that this class never checks, so a consumer that must skip deleted rows
         * has to test it itself.
         */
        private int isDel;
        private String intime;
        private String uptime;
        private String officeClassRelationId;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public String getOfficeClassRelationId() {
            return officeClassRelationId;
        }

        public void setOfficeClassRelationId(String officeClassRelationId) {
            this.officeClassRelationId = officeClassRelationId;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }
    }
}
