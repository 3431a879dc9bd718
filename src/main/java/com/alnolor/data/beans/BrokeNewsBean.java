/*
 * Serializable model of one post with its text, photos, labels, sender, the viewer's relation to
 * the poster, a like list and a comment list. Each part is a static nested entity that also
 * implements Serializable, so the whole object graph can be serialized together. Most outer
 * strings start empty and the lists start empty, so a fresh instance reads as an empty post
 * instead of holding nulls. The three count getters turn an empty count into "0" when it is read.
 * In this file, only FuidNamesEntity and CommentEntity define equality, by fuid and by id, so
 * hash-based collections treat liker or comment entries with the same key as one.
 */
package com.alnolor.data.beans;

import com.alnolor.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 话多页面数据显示
 */
public class BrokeNewsBean implements Serializable {

    private String content = "";//动态文字信息
    private String bro_id = "";//说说id
    /**
     * Starts as an empty list, but setPhoto can replace it with any list, including null, so
     * callers iterating getPhoto after a setter call cannot assume it is non-null.
     */
    private List<PhotoEntity> photo = new ArrayList<PhotoEntity>();//图片
    private List<String> labels = new ArrayList<String>();//话多标签列表
    private String pictureid = "";//图片PID拼接
    private String rtime = "";//说说发送时间日期
    private String pictureid_sil = "";
    /**
     * A single PhotoEntity kept apart from the photo list; it starts as an empty entity, so
     * getPhotos is non-null until setPhotos stores null.
     */
    private PhotoEntity photos = new PhotoEntity();//上传用的图片信息
    private SendInfoEntity send_info = new SendInfoEntity();//发送者个人信息

    private CuidInfoEntity cuid_info = new CuidInfoEntity();//判断朋友说关系
    /**
     * Counts are kept as strings starting at "0"; the matching getters turn an empty value back
     * into "0".
     */
    private String fans = "0";
    private String contacts = "0";
    private String comments = "0";
    /**
     * Unlike most strings here, comment_id, ruid and sticky_status have no initializer and read as
     * null until set.
     */
    private String comment_id;
    private String ruid;
    /**
     * Like list with its own count field; this bean does not keep that count in step with the list
     * size.
     */
    private FansListEntity like_name_info = new FansListEntity();
    private CommInfoEntity comm_info = new CommInfoEntity();
    //是否是星评官 0：不是星评官 1：是星评官
    private int status;
    private String sticky_status;
    //是否认领
    private int claim_status;

    private int like_status;

    public void setContent(String content) {
        this.content = content;
    }

    public void setBro_id(String bro_id) {
        this.bro_id = bro_id;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getPhoto, and changes made through getPhoto reach the caller's list.
     */
    public void setPhoto(List<PhotoEntity> photo) {
        this.photo = photo;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getContent() {
        return content;
    }

    public String getBro_id() {
        return bro_id;
    }

    public List<PhotoEntity> getPhoto() {
        return photo;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setPictureid(String pictureid) {
        this.pictureid = pictureid;
    }

    public void setRtime(String rtime) {
        this.rtime = rtime;
    }

    public void setPictureid_sil(String pictureid_sil) {
        this.pictureid_sil = pictureid_sil;
    }

    public void setPhotos(PhotoEntity photos) {
        this.photos = photos;
    }

    public String getPictureid() {
        return pictureid;
    }

    public String getRtime() {
        return rtime;
    }

    public String getPictureid_sil() {
        return pictureid_sil;
    }

    public PhotoEntity getPhotos() {
        return photos;
    }

    public void setSend_info(SendInfoEntity send_info) {
        this.send_info = send_info;
    }

    public SendInfoEntity getSend_info() {
        return send_info;
    }

    public void setCuid_info(CuidInfoEntity cuid_info) {
        this.cuid_info = cuid_info;
    }

    public CuidInfoEntity getCuid_info() {
        return cuid_info;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getFans() {
        // When StringUtils.isEmpty reports the count empty, the getter writes "0" back into the
        // field, so the read changes the bean's state and later reads skip the repair. For
        // example, after setFans(""), the first getFans call stores and returns "0".
        if (StringUtils.isEmpty(fans)) {
            fans = "0";
        }
        return fans;
    }

    public String getContacts() {
        if (StringUtils.isEmpty(contacts)) {
            contacts = "0";
        }
        return contacts;
    }

    public String getComments() {
        if (StringUtils.isEmpty(comments)) {
            comments = "0";
        }
        return comments;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }


    public FansListEntity getLike_name_info() {
        return like_name_info;
    }

    public void setLike_name_info(FansListEntity like_name_info) {
        this.like_name_info = like_name_info;
    }

    public void setComm_info(CommInfoEntity comm_info) {
        this.comm_info = comm_info;
    }

    public CommInfoEntity getComm_info() {
        return comm_info;
    }

    public void setClaim_status(int claim_status) {
        this.claim_status = claim_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public int getClaim_status() {
        return claim_status;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setRuid(String ruid) {
        this.ruid = ruid;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setSticky_status(String sticky_status) {
        this.sticky_status = sticky_status;
    }

    public String getRuid() {
        return ruid;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getSticky_status() {
        return sticky_status;
    }

    @Override
    public String toString() {
        // The output covers nine fields, from content through send_info; the counts, ids, like and
        // comment lists, cuid_info and the status ints are left out. Photo entries print through
        // PhotoEntity.toString, while SendInfoEntity has no toString of its own, so send_info
        // prints in the default class-name-and-hash form.
        return "BrokeNewsBean{"
                + ", content='" + content + '\''
                + ", bro_id='" + bro_id + '\''
                + ", photo=" + photo
                + ", labels=" + labels
                + ", pictureid='" + pictureid + '\''
                + ", rtime='" + rtime + '\''
                + ", pictureid_sil='" + pictureid_sil + '\''
                + ", photos=" + photos
                + ", send_info=" + send_info
                + '}';
    }

    /**
     * Comment section of a post: a comment count string, which starts null, and a list of
     * comments, which starts empty. The two are set separately and nothing here ties the count to
     * the list size.
     */
    public static class CommInfoEntity implements Serializable {

        private String comments;
        private List<CommentEntity> com_info = new ArrayList<CommentEntity>();

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setCom_info(List<CommentEntity> com_info) {
            this.com_info = com_info;
        }

        public String getComments() {
            return comments;
        }

        public List<CommentEntity> getCom_info() {
            return com_info;
        }
    }

    /**
     * Liker list with an int count that starts at 0 and a list of fuid/nick pairs that starts
     * empty; setCount and setFuid_names are independent, so count can differ from
     * fuid_names.size().
     */
    public static class FansListEntity implements Serializable {

        private int count;
        private List<FuidNamesEntity> fuid_names = new ArrayList<FuidNamesEntity>();

        public void setCount(int count) {
            this.count = count;
        }

        public void setFuid_names(List<FuidNamesEntity> fuid_names) {
            this.fuid_names = fuid_names;
        }

        public int getCount() {
            return count;
        }

        public List<FuidNamesEntity> getFuid_names() {
            return fuid_names;
        }

        @Override
        public String toString() {
            return "FansListEntity{" +
                    "count=" + count +
                    ", fuid_names=" + fuid_names +
                    '}';
        }

        /**
         * A liker is identified by fuid alone, and nick has no part in equality or hashing.
         */
        public static class FuidNamesEntity implements Serializable {

            private String fuid;
            private String nick;

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setFuid(String fuid) {
                this.fuid = fuid;
            }

            public String getNick() {
                return nick;
            }

            public String getFuid() {
                return fuid;
            }

            @Override
            public int hashCode() {
                // Requires fuid to be set: with fuid null, hashing this entry throws
                // NullPointerException, for example when it is added to a HashSet.
                return fuid.hashCode();
            }

            @Override
            public boolean equals(Object o) {
                // Two entries with fuid "7" and different nicks are equal, so a HashSet keeps only
                // the first one added. The receiver's fuid must be non-null, but a null fuid on
                // the other entry just yields false.
                return o instanceof FuidNamesEntity && fuid.equals(((FuidNamesEntity)o).getFuid());
            }

            @Override
            public String toString() {
                return "FuidNamesEntity{" +
                        "nick='" + nick + '\'' +
                        ", fuid='" + fuid + '\'' +
                        '}';
            }
        }
    }

    /**
     * The viewer's relation to the poster, with sex and friend as ints that default to 0 and the
     * string fields defaulting to null.
     */
    public static class CuidInfoEntity implements Serializable {

        private String avatar;
        private String nick;
        private int sex;
        private String star;
        private String birthday;
        private String cuid;
        private int friend;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCuid(String cuid) {
            this.cuid = cuid;
        }

        public void setFriend(int friend) {
            this.friend = friend;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public int getSex() {
            return sex;
        }

        public String getStar() {
            return star;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCuid() {
            return cuid;
        }

        public int getFriend() {
            return friend;
        }

        @Override
        public String toString() {
            return "CuidInfoEntity{" +
                    "avatar='" + avatar + '\'' +
                    ", nick='" + nick + '\'' +
                    ", sex=" + sex +
                    ", star='" + star + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", cuid='" + cuid + '\'' +
                    ", friend=" + friend +
                    '}';
        }
    }

    /**
     * Public-field record of the user a comment replies to. Here time is an int, while
     * CommentEntity.time is a long.
     */
    public static class ReplyEntity implements Serializable {

        public String nick;
        public String sex;
        public String avatar;
        public long uid;
        public String id;
        public int time;
    }

    /**
     * One comment on a post, identified by its long id; reply starts null, which means the comment
     * is not a reply until setReply is called.
     */
    public static class CommentEntity implements Serializable {

        private long uid;
        private String avatar;
        private String nick;
        private int sex;
        private long id;
        private String content;
        private long time;
        private ReplyEntity reply;

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public int getSex() {
            return sex;
        }

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }

        @Override
        public int hashCode() {
            // Produces the same value as Long.hashCode, (int)(id ^ (id >>> 32)). For id 5 the
            // result is 5, and for id 4294967296 (2^32) the high word 1 is XORed into the low
            // word, giving 1.
            return new Long(id).hashCode();
        }

        @Override
        public boolean equals(Object o) {
            // Equality depends only on id, so two objects with the same id but different text,
            // author or time count as one comment, and the default id of 0 makes any two unset
            // comments equal.
            return o instanceof CommentEntity && ((CommentEntity)o).getId() == getId();
        }

        @Override
        public String toString() {
            return "CommentEntity{" +
                    "uid=" + uid +
                    ", avatar='" + avatar + '\'' +
                    ", nick='" + nick + '\'' +
                    ", sex=" + sex +
                    ", id=" + id +
                    ", content='" + content + '\'' +
                    ", time=" + time +
                    '}';
        }

        public ReplyEntity getReply() {
            return reply;
        }

        public void setReply(ReplyEntity reply) {
            this.reply = reply;
        }
    }

    /**
     * Picture record with a pid, three size URLs and picPath. Every field starts as an empty
     * string, so getters return "" until a setter stores something else.
     */
    public static class PhotoEntity implements Serializable {

        private String pic0 = "";
        private String pic100 = "";
        private String pic200 = "";
        private String pic600 = "";
        private String pid = "";
        private String picPath = "";

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }


        public void setPic0(String pic0) {
            this.pic0 = pic0;
        }

        public void setPic100(String pic100) {
            this.pic100 = pic100;
        }

        public void setPic200(String pic200) {
            this.pic200 = pic200;
        }

        public void setPic600(String pic600) {
            this.pic600 = pic600;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPic0() {
            return pic0;
        }

        public String getPic100() {
            return pic100;
        }

        public String getPic200() {
            return pic200;
        }

        public String getPic600() {
            return pic600;
        }

        public String getPid() {
            return pid;
        }

        @Override
        public String toString() {
            // pid is printed without quotes, unlike the other fields, so an empty pid shows as
            // "pid=," in the output.
            return "PhotoEntity{"
                    + "pic0='" + pic0 + '\''
                    + ", pic100='" + pic100 + '\''
                    + ", pic200='" + pic200 + '\''
                    + ", pic600='" + pic600 + '\''
                    + ", pid=" + pid
                    + ", picPath='" + picPath + '\''
                    + '}';
        }
    }

    /**
     * Sender details, with strings starting empty and ruid_friend an int that starts at 0 until
     * set.
     */
    public static class SendInfoEntity implements Serializable {

        private String nick = "";
        private String ruid = "";
        private String rtime = "";
        private String sex = "";

        private int ruid_friend;

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setRuid(String ruid) {
            this.ruid = ruid;
        }

        public void setRtime(String rtime) {
            this.rtime = rtime;
        }

        public String getNick() {
            return nick;
        }

        public String getRuid() {
            return ruid;
        }

        public String getRtime() {
            return rtime;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setRuid_friend(int ruid_friend) {
            this.ruid_friend = ruid_friend;
        }

        public String getSex() {
            return sex;
        }

        public int getRuid_friend() {
            return ruid_friend;
        }
    }
}
