/*
 * Holds one exercise with its ids, type, title, difficulty and times as strings, plus a list of
 * ItemsBean options. Each ItemsBean carries its own ids, an ItemVale text and an int RightKey. No
 * method computes anything: getters return stored values and setters store their arguments, so the
 * list and every string start as null, and the RightKey of a new item starts at 0. A caller
 * checking an answer reads getItems() and inspects RightKey on each element; nothing here requires
 * any particular number of items to hold a given value.
 */
package com.torvelia.yibo.entity;

import java.util.List;

public class TestInfo {

    private String ExercisesId;
    /**
     * Type and Difficulty are strings, and no allowed values are enforced here.
     */
    private String Type;
    private String Title;
    private String Difficulty;
    private String AddTime;
    private String EditTime;
    private String CoursewareId;
    private String ChapterId;
    private String CurriculumId;
    private String StoreId;
    private String SystemId;

    /**
     * Null until setItems is called; the getter hands back this same list, so changes made through
     * it affect the exercise.
     */
    private List<ItemsBean> Items;

    public String getExercisesId() {
        return ExercisesId;
    }

    public void setExercisesId(String ExercisesId) {
        this.ExercisesId = ExercisesId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDifficulty() {
        return Difficulty;
    }

    public void setDifficulty(String Difficulty) {
        this.Difficulty = Difficulty;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getEditTime() {
        return EditTime;
    }

    public void setEditTime(String EditTime) {
        this.EditTime = EditTime;
    }

    public String getCoursewareId() {
        return CoursewareId;
    }

    public void setCoursewareId(String CoursewareId) {
        this.CoursewareId = CoursewareId;
    }

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String ChapterId) {
        this.ChapterId = ChapterId;
    }

    public String getCurriculumId() {
        return CurriculumId;
    }

    public void setCurriculumId(String CurriculumId) {
        this.CurriculumId = CurriculumId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getSystemId() {
        return SystemId;
    }

    public void setSystemId(String SystemId) {
        this.SystemId = SystemId;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean {
        private String ExercisesItemId;
        /**
         * An int, so an item built without setRightKey reads 0.
         */
        private int RightKey;
        private String ItemVale;
        private String ExercisesId;
        private String StoreId;
        private String SystemId;
        /**
         * Kept separately from ExercisesItemId; setting one does not set the other.
         */
        private String Id;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getExercisesItemId() {
            return ExercisesItemId;
        }

        public void setExercisesItemId(String ExercisesItemId) {
            this.ExercisesItemId = ExercisesItemId;
        }

        public String getExercisesId() {
            return ExercisesId;
        }

        public void setExercisesId(String ExercisesId) {
            this.ExercisesId = ExercisesId;
        }

        public String getItemVale() {
            return ItemVale;
        }

        public void setItemVale(String ItemVale) {
            this.ItemVale = ItemVale;
        }

        public int getRightKey() {
            return RightKey;
        }

        public void setRightKey(int RightKey) {
            this.RightKey = RightKey;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String StoreId) {
            this.StoreId = StoreId;
        }

        public String getSystemId() {
            return SystemId;
        }

        public void setSystemId(String SystemId) {
            this.SystemId = SystemId;
        }
    }
}
