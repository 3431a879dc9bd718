package com.alnolor.data.chat;

/**
 * 一条聊天消息，存在本地聊天记录的消息表中
 */
public class ChatItem {
    /** 本地记录id */
    private int id;
    /** 服务器的消息id，未发送成功的消息为空 */
    private String iid;
    /** 本地发送的编号（上传时的 lcMsgId） */
    private int msgId;
    /** 0 我发出的，1 收到的 */
    private int direction;
    /** 发送状态：0 发送中，1 成功，2101 失败 */
    private int status;
    private String fromUid;
    /** 单聊的对方uid */
    private String oid;
    private String groupId;
    /** 0 单聊，1 群聊 */
    private int chatType;
    private int type;
    /** 群聊中发消息的人 */
    private String groupOwnerId;
    private String groupOwnerAvatar;
    private String groupOwnerName;
    private int groupOwnerSex;
    /** 消息时间（毫秒） */
    private String time;
    /** 0 未读，1 已读 */
    private int readState;
    private int sourceType;
    private String content;
    /** text/plain、image/jpeg、audio/amr、sincereWord/text 等 */
    private String mimeType;
    /** 语音秒数 */
    private int duration;
    /** 图片原图或语音的地址 */
    private String url;
    /** 本地文件（自己发的图片、语音） */
    private String filePath;
    private String thumbUrl;
    private String pid;
    private int width;
    private int height;
    /** 真心话问题的JSON */
    private String sincereWord;
    /** 真心话回答的JSON */
    private String sincereWordAnswer;
    private int swordOption;
    private long answerUid;

    /**
     * 会话：群聊为群id，单聊为对方uid
     */
    public String getChatId() {
        if (chatType == 1) {
            return groupId;
        }
        return oid != null && oid.length() > 0 ? oid : fromUid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public void setUid(String iid) {
        setIid(iid);
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSendStatus() {
        return status;
    }

    public void setState(int state) {
        setStatus(state);
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGroupOwnerId() {
        return groupOwnerId;
    }

    public void setGroupOwnerId(String groupOwnerId) {
        this.groupOwnerId = groupOwnerId;
    }

    public String getGroupOwnerAvatar() {
        return groupOwnerAvatar;
    }

    public void setGroupOwnerAvatar(String groupOwnerAvatar) {
        this.groupOwnerAvatar = groupOwnerAvatar;
    }

    public String getGroupOwnerName() {
        return groupOwnerName;
    }

    public void setGroupOwnerName(String groupOwnerName) {
        this.groupOwnerName = groupOwnerName;
    }

    public int getGroupOwnerSex() {
        return groupOwnerSex;
    }

    public void setGroupOwnerSex(int groupOwnerSex) {
        this.groupOwnerSex = groupOwnerSex;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSendTime(String time) {
        setTime(time);
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public void setReadStatus(int readState) {
        setReadState(readState);
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setVoiceDuration(int duration) {
        setDuration(duration);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileUrl(String url) {
        setUrl(url);
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSincereWord() {
        return sincereWord;
    }

    public void setSincereWord(String sincereWord) {
        this.sincereWord = sincereWord;
    }

    public void setSwordExt(String sincereWord) {
        setSincereWord(sincereWord);
    }

    public String getSwordJson() {
        return sincereWord;
    }

    public String getSincereWordAnswer() {
        return sincereWordAnswer;
    }

    public void setSincereWordAnswer(String sincereWordAnswer) {
        this.sincereWordAnswer = sincereWordAnswer;
    }

    public void setAnswerExt(String sincereWordAnswer) {
        setSincereWordAnswer(sincereWordAnswer);
    }

    public String getAnswerJson() {
        return sincereWordAnswer;
    }

    public int getSwordOption() {
        return swordOption;
    }

    public void setSwordOption(int swordOption) {
        this.swordOption = swordOption;
    }

    public long getAnswerUid() {
        return answerUid;
    }

    public void setAnswerUid(long answerUid) {
        this.answerUid = answerUid;
    }
}
