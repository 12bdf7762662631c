/*
 * Stores a student record as a JPA entity with five optional text columns, each sized at 255
 * characters, plus a generated id and a version counter. The named queries look a student up by
 * id, filter by exactly one text field with rows ordered by persistenceId, or list all rows. Each
 * filtering or listing query has a COUNT query with the same WHERE clause, which gives totals when
 * paging. The class holds no relationships, and its accessors only copy values in and out.
 */
package com.company.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity(name="Student")
@Table(name="STUDENT")
@NamedQueries({
// The filters test with equality, with no LIKE or wildcards, so a partial name or mobile number
// matches nothing.
@NamedQuery(
  name="Student.findByPersistenceId",
  query="SELECT s\n" +
"FROM Student s\n" +
"WHERE s.persistenceId= :persistenceId\n" +
""),
@NamedQuery(
  name="Student.findByName",
  query="SELECT s\n" +
"FROM Student s\n" +
"WHERE s.name= :name\n" +
"ORDER BY s.persistenceId"),
@NamedQuery(
  name="Student.findByRegNumber",
  query="SELECT s\n" +
"FROM Student s\n" +
"WHERE s.regNumber= :regNumber\n" +
"ORDER BY s.persistenceId"),
@NamedQuery(
  name="Student.findByMobile",
  query="SELECT s\n" +
"FROM Student s\n" +
"WHERE s.mobile= :mobile\n" +
"ORDER BY s.persistenceId"),
@NamedQuery(
  name="Student.findByBatch",
  query="SELECT s\n" +
"FROM Student s\n" +
"WHERE s.Batch= :Batch\n" +
"ORDER BY s.persistenceId"),
@NamedQuery(
  name="Student.findByAddress",
  query="SELECT s\n" +
"FROM Student s\n" +
"WHERE s.Address= :Address\n" +
"ORDER BY s.persistenceId"),
@NamedQuery(
  name="Student.find",
  query="SELECT s\n" +
"FROM Student s\n" +
"ORDER BY s.persistenceId"),
@NamedQuery(
  name="Student.countForFindByName",
  query="SELECT COUNT(s)\n" +
"FROM Student s\n" +
"WHERE s.name= :name\n" +
""),
@NamedQuery(
  name="Student.countForFindByRegNumber",
  query="SELECT COUNT(s)\n" +
"FROM Student s\n" +
"WHERE s.regNumber= :regNumber\n" +
""),
@NamedQuery(
  name="Student.countForFindByMobile",
  query="SELECT COUNT(s)\n" +
"FROM Student s\n" +
"WHERE s.mobile= :mobile\n" +
""),
@NamedQuery(
  name="Student.countForFindByBatch",
  query="SELECT COUNT(s)\n" +
"FROM Student s\n" +
"WHERE s.Batch= :Batch\n" +
""),
@NamedQuery(
  name="Student.countForFindByAddress",
  query="SELECT COUNT(s)\n" +
"FROM Student s\n" +
"WHERE s.Address= :Address\n" +
""),
@NamedQuery(
  name="Student.countForFind",
  query="SELECT COUNT(s)\n" +
"FROM Student s\n" +
"")
})
public class Student implements org.bonitasoft.engine.bdm.Entity {

    // This stays null until the provider persists the entity and generates a value.
    @Id
    @GeneratedValue
    private Long persistenceId;

    // JPA increments this on each update, and a write based on an older version is rejected rather
    // than silently overwriting.
    @Version
    private Long persistenceVersion;

    // length=255 sizes the column only; this class does no length check itself, so a longer value
    // first meets the limit at the database.
    @Column(name="NAME", nullable=true, length=255)
    private String name;

    @Column(name="REGNUMBER", nullable=true, length=255)
    private String regNumber;

    @Column(name="MOBILE", nullable=true, length=255)
    private String mobile;

    // The named queries use the capitalized names Batch and Address as written, in s.Batch and
    // s.Address, so renaming either field requires editing those JPQL strings.
    @Column(name="BATCH", nullable=true, length=255)
    private String Batch;

    @Column(name="ADDRESS", nullable=true, length=255)
    private String Address;

    public void setPersistenceId(final Long persistenceId) {
        this.persistenceId = persistenceId;
    }
    @Override
    public Long getPersistenceId() {
        return persistenceId;
    }
    public void setPersistenceVersion(final Long persistenceVersion) {
        this.persistenceVersion = persistenceVersion;
    }
    public Long getPersistenceVersion() {
        return persistenceVersion;
    }
    public void setName(final String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public void setRegNumber(final String regNumber) {
        this.regNumber = regNumber;
    }
    public String getRegNumber() {
        return regNumber;
    }
    public void setMobile(final String mobile) {
        this.mobile = mobile;
    }
    public String getMobile() {
        return mobile;
    }
    public void setBatch(final String Batch) {
        this.Batch = Batch;
    }
    public String getBatch() {
        return Batch;
    }
    public void setAddress(final String Address) {
        this.Address = Address;
    }
    public String getAddress() {
        return Address;
    }
}
