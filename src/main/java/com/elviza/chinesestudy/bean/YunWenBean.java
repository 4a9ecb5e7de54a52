package com.elviza.chinesestudy.bean;

import java.util.List;

/**
 * One book's data file: its lessons, each lesson's page images, each page's audio clips.
 */
public class YunWenBean {
    /**
     * Gson fills these fields by name from the JSON data files, so renaming a field breaks
     * parsing.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * One lesson. name, desc and images come from the file; pageNum is computed after parsing.
     */
    public static class ListsBean {
        private String name;
        private String desc;
        /**
         * Index of the lesson's first page among all the book's pages; set when the book loads.
         */
        private int pageNum;
        private List<ImagesBean> images;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public int getPageNum() {
            return pageNum;
        }

        /**
         * Example: a pageNum of 2 is shown in the lesson drawer as 第3页.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean {
            /**
             * The underscore matches the key in the JSON file.
             */
            private String image_url;
            /**
             * Index of the lesson holding this page; set when the book loads.
             */
            private int classNum;
            private List<AudiosBean> audios;

            public String getImage_url() {
                return image_url;
            }

            public int getClassNum() {
                return classNum;
            }

            /**
             * Must be set after parsing, since the file does not fill it.
             */
            public void setClassNum(int classNum) {
                this.classNum = classNum;
            }

            public List<AudiosBean> getAudios() {
                return audios;
            }

            public static class AudiosBean {
                private String audio;
                private String chinese;
                /**
                 * The clip's box on the page image: left,top,right,bottom in image pixels.
                 */
                private String zuobiao;

                public String getAudio() {
                    return audio;
                }

                public String getChinese() {
                    return chinese;
                }

                public String getZuobiao() {
                    return zuobiao;
                }
            }
        }
    }
}
