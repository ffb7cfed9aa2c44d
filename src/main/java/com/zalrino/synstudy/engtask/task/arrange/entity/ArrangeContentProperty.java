/*
 * Describes a content model type with its display name and whether it has a catalogue. Equality
 * and hashing use ModelType alone, so two properties with the same type but different names or
 * catalogue flags count as equal, for example as set members or map keys.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

public class ArrangeContentProperty {

    private String ModelType;
    private String ModelTypeName;
    private boolean HasCatalog;

    public String getModelType() {
        return ModelType;
    }

    public void setModelType(String modelType) {
        ModelType = modelType;
    }

    public String getModelTypeName() {
        return ModelTypeName;
    }

    public void setModelTypeName(String modelTypeName) {
        ModelTypeName = modelTypeName;
    }

    public boolean isHasCatalog() {
        return HasCatalog;
    }

    public void setHasCatalog(boolean hasCatalog) {
        HasCatalog = hasCatalog;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals an instance of this
        // class.
        if (obj == null||getClass() != obj.getClass()){
            return false;
        }
        ArrangeContentProperty property = (ArrangeContentProperty)obj;
        return ModelType.equals(property.getModelType());
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only ModelType, with 0 for a null type, so equal objects
        // always hash alike.
        return ModelType == null ? 0 : ModelType.hashCode();
    }
}
