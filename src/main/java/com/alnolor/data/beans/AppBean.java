/*
 * Plain app record of seven public string fields with value semantics. equals and hashCode both
 * use all seven fields and treat null fields as equal to each other, so two beans parsed from the
 * same data compare equal and hash alike. Because every field is public and mutable, changing one
 * after the bean is placed in a hash-based set or map changes its hash code.
 */
package com.alnolor.data.beans;

public class AppBean {

    public String id;
    public String name;
    public String icon;
    public String star;
    public String skip;
    public String download;
    public String intro;

    @Override
    public String toString() {
        return "AppBean{" +
               "id='" + id + '\'' +
               ", name='" + name + '\'' +
               ", icon='" + icon + '\'' +
               ", star='" + star + '\'' +
               ", skip='" + skip + '\'' +
               ", download='" + download + '\'' +
               ", intro='" + intro + '\'' +
               '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also returns false for a null argument, so equals(null) is false
        // without a separate check.
        if (!(o instanceof AppBean)) return false;

        AppBean appBean = (AppBean) o;

        if (!(id != null ? id.equals(appBean.id) : appBean.id == null))
            return false;
        if (!(name != null ? name.equals(appBean.name) : appBean.name == null))
            return false;
        if (!(icon != null ? icon.equals(appBean.icon) : appBean.icon == null))
            return false;
        if (!(star != null ? star.equals(appBean.star) : appBean.star == null))
            return false;
        if (!(skip != null ? skip.equals(appBean.skip) : appBean.skip == null))
            return false;
        if (!(download != null ? download.equals(appBean.download) : appBean.download == null))
            return false;
        if (!(intro != null ? intro.equals(appBean.intro) : appBean.intro == null))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in with the usual multiply-by-31 step, in declaration order,
        // and a null field counts as 0. With every field null except intro = "a", result stays 0
        // until the last step, which gives 31*0 + 97 = 97.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (star != null ? star.hashCode() : 0);
        result = 31 * result + (skip != null ? skip.hashCode() : 0);
        result = 31 * result + (download != null ? download.hashCode() : 0);
        result = 31 * result + (intro != null ? intro.hashCode() : 0);
        return result;
    }
}
