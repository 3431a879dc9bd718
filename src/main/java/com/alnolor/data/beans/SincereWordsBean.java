/*
 * Holds a total and a list of SwordEntity items, each with an id, a description, a list of
 * AnswerEntity options, and myoption and isready ints. SwordEntity equality needs id, description
 * and the whole answer list to match, and the list is compared element by element through
 * AnswerEntity.equals, which checks oid and description. Each hashCode uses only its int id, which
 * stays consistent because equal objects share that id. No field has an initialiser, so sword,
 * answer and the descriptions are null until set.
 */
package com.alnolor.data.beans;

import java.util.List;

/**
 * 真心话
 */
public class SincereWordsBean {
    private int total;
    private List<SwordEntity> sword;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setSword(List<SwordEntity> sword) {
        this.sword = sword;
    }

    public int getTotal() {
        return total;
    }

    public List<SwordEntity> getSword() {
        return sword;
    }

    @Override
    public String toString() {
        return "SincereWordsBean{" +
                "total='" + total + '\'' +
                ", sword=" + sword +
                '}';
    }

    public static class SwordEntity {
        private int id;
        private String description;
        private List<AnswerEntity> answer;
        /**
         * myoption and isready take part in neither equals, hashCode nor toString, so entities
         * judged equal may still differ in them.
         */
        private int myoption;
        private int isready;

        public int getIsready() {
            return isready;
        }

        public void setIsready(int isready) {
            this.isready = isready;
        }

        public int getMyoption() {
            return myoption;
        }

        public void setMyoption(int myoption) {
            this.myoption = myoption;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setAnswer(List<AnswerEntity> answer) {
            this.answer = answer;
        }

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public List<AnswerEntity> getAnswer() {
            return answer;
        }

        @Override
        public int hashCode() {
            // Integer's hash of an int is the int itself, so an entity with id 12 hashes to 12,
            // and equal entities always hash alike.
            return new Integer(id).hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof SwordEntity) {
                SwordEntity sword = (SwordEntity) o;
                // Order-sensitive: answers [A, B] and [B, A] are unequal, because List.equals
                // compares position by position. An entity with id 4 and matching answers but a
                // different description is also unequal.
                if (this.id == sword.id && this.description.equals(sword.description) && this.answer.equals(sword.answer)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public String toString() {
            return "SwordEntity{" +
                    "id='" + id + '\'' +
                    ", description='" + description + '\'' +
                    ", answer=" + answer +
                    '}';
        }

        public static class AnswerEntity {
            private int oid;
            private String description;

            public void setOid(int oid) {
                this.oid = oid;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getOid() {
                return oid;
            }

            public String getDescription() {
                return description;
            }

            @Override
            public int hashCode() {
                // Hashes to oid itself, so oid 3 gives 3.
                return new Integer(oid).hashCode();
            }

            @Override
            public boolean equals(Object o) {
                if (o instanceof AnswerEntity) {
                    AnswerEntity answer = (AnswerEntity) o;
                    // Both oid and description must match; two answers with oid 3 but different
                    // texts are unequal, though they share a hash.
                    if (this.oid == answer.oid && this.description.equals(answer.description)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public String toString() {
                return "AnswerEntity{" +
                        "oid='" + oid + '\'' +
                        ", description='" + description + '\'' +
                        '}';
            }
        }
    }
}
