/*
 * A plain holder with a getter and setter for each field. The same type carries a query's inputs
 * (gender, charToSearch, offSet, and id with isFav for an update) and each row of a reply.
 */
package quavatro.telugu.babynames.other;

/**
 * One name as the screens and sqliteHelper pass it: the columns of utilHelper.TB_NAME, the letter
 * or page a request asks for, and res, "success" on each model of a reply.
 */
public class BabyNameModel {
    private long id;
    private String name, mean, gender, charToSearch, res;
    /**
     * 0 or 1, as stored in utilHelper.F_IS_FAV; getFav matches rows holding 1.
     */
    private int isFav;
    /**
     * Starts at utilHelper.OFF_SET, so a model whose offSet is never set asks for the first page.
     */
    private int offSet = utilHelper.OFF_SET;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMean() {
        return mean;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public String getCharToSearch() {
        return charToSearch;
    }

    public void setCharToSearch(String charToSearch) {
        this.charToSearch = charToSearch;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public int getOffSet() {
        return offSet;
    }

    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }
}
