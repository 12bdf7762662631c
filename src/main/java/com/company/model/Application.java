/*
 * Stores an application record as a JPA entity in the Bonita business data model: two long
 * free-text comments, two nullable flags, a registration number and an ordered, lazily fetched
 * list of CourseModule entries kept in a join table. The named queries select by one field at a
 * time or return all rows. Each of these list queries has a COUNT query with the same WHERE
 * clause, so a caller can page through results and also know the total. addToCourses and
 * removeFromCourses edit the list returned by getCourses, and setCourses refills the existing list
 * when there is one.
 */
package com.company.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Version;

import org.bonitasoft.engine.bdm.lazy.LazyLoaded;

@Entity(name="Application")
@Table(name="APPLICATION")
@NamedQueries({
// Query strings refer to entity field names, not column names, so renaming a field such as
// comment_HOD means editing its find and count queries too. Ordering by persistenceId fixes the
// row order, which keeps start-index paging consistent between calls.
@NamedQuery(
  name="Application.findByPersistenceId",
  query="SELECT a\n" +
"FROM Application a\n" +
"WHERE a.persistenceId= :persistenceId\n" +
""),
@NamedQuery(
  name="Application.findByComment_HOD",
  query="SELECT a\n" +
"FROM Application a\n" +
"WHERE a.comment_HOD= :comment_HOD\n" +
"ORDER BY a.persistenceId"),
@NamedQuery(
  name="Application.findByIsRecommended",
  query="SELECT a\n" +
"FROM Application a\n" +
"WHERE a.isRecommended= :isRecommended\n" +
"ORDER BY a.persistenceId"),
@NamedQuery(
  name="Application.findByComment_DR",
  query="SELECT a\n" +
"FROM Application a\n" +
"WHERE a.comment_DR= :comment_DR\n" +
"ORDER BY a.persistenceId"),
@NamedQuery(
  name="Application.findByIsComplete",
  query="SELECT a\n" +
"FROM Application a\n" +
"WHERE a.isComplete= :isComplete\n" +
"ORDER BY a.persistenceId"),
@NamedQuery(
  name="Application.findByRegistrationNumber",
  query="SELECT a\n" +
"FROM Application a\n" +
"WHERE a.registrationNumber= :registrationNumber\n" +
"ORDER BY a.persistenceId"),
@NamedQuery(
  name="Application.find",
  query="SELECT a\n" +
"FROM Application a\n" +
"ORDER BY a.persistenceId"),
@NamedQuery(
  name="Application.countForFindByComment_HOD",
  query="SELECT COUNT(a)\n" +
"FROM Application a\n" +
"WHERE a.comment_HOD= :comment_HOD\n" +
""),
@NamedQuery(
  name="Application.countForFindByIsRecommended",
  query="SELECT COUNT(a)\n" +
"FROM Application a\n" +
"WHERE a.isRecommended= :isRecommended\n" +
""),
@NamedQuery(
  name="Application.countForFindByComment_DR",
  query="SELECT COUNT(a)\n" +
"FROM Application a\n" +
"WHERE a.comment_DR= :comment_DR\n" +
""),
@NamedQuery(
  name="Application.countForFindByIsComplete",
  query="SELECT COUNT(a)\n" +
"FROM Application a\n" +
"WHERE a.isComplete= :isComplete\n" +
""),
@NamedQuery(
  name="Application.countForFindByRegistrationNumber",
  query="SELECT COUNT(a)\n" +
"FROM Application a\n" +
"WHERE a.registrationNumber= :registrationNumber\n" +
""),
@NamedQuery(
  name="Application.countForFind",
  query="SELECT COUNT(a)\n" +
"FROM Application a\n" +
"")
})
public class Application implements org.bonitasoft.engine.bdm.Entity {

    // The persistence provider assigns this when the entity is first persisted, so it is null on a
    // new, unsaved instance.
    @Id
    @GeneratedValue
    private Long persistenceId;

    // JPA increments this optimistic-lock counter on each update, and an update carrying a stale
    // value fails instead of overwriting newer data.
    @Version
    private Long persistenceVersion;

    // @Lob maps the comment to a large-object column with no 255-character limit, unlike
    // registrationNumber.
    @Column(name="COMMENT_HOD", nullable=true)
    @Lob
    private String comment_HOD;

    // This is a Boolean wrapper, so the column can hold null as a third state besides true and
    // false.
    @Column(name="ISRECOMMENDED", nullable=true)
    private Boolean isRecommended;

    @Column(name="COMMENT_DR", nullable=true)
    @Lob
    private String comment_DR;

    @Column(name="ISCOMPLETE", nullable=true)
    private Boolean isComplete;

    // Only MERGE cascades, so merging an Application also merges its CourseModule entries, but
    // persisting or removing it does not. @OrderColumn stores each element's index in the join
    // table so the order survives a reload, and @JsonIgnore leaves the list out of JSON output.
    @ManyToMany(fetch=FetchType.LAZY, cascade={CascadeType.MERGE})
    @JoinTable(name="APPLICATION_COURSES", joinColumns={@JoinColumn(name="APPLICATION_PID")}, inverseJoinColumns={@JoinColumn(name="COURSEMODULE_PID")})
    @OrderColumn
    @JsonIgnore
    private List<CourseModule> Courses = new ArrayList<CourseModule>(10);

    @Column(name="REGISTRATIONNUMBER", nullable=true, length=255)
    private String registrationNumber;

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
    public void setComment_HOD(final String comment_HOD) {
        this.comment_HOD = comment_HOD;
    }
    public String getComment_HOD() {
        return comment_HOD;
    }
    public void setIsRecommended(final Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }
    public Boolean isIsRecommended() {
        return isRecommended;
    }
    public void setComment_DR(final String comment_DR) {
        this.comment_DR = comment_DR;
    }
    public String getComment_DR() {
        return comment_DR;
    }
    public void setIsComplete(final Boolean isComplete) {
        this.isComplete = isComplete;
    }
    public Boolean isIsComplete() {
        return isComplete;
    }
    // Replaces the contents in place so an existing (possibly managed) list instance is kept
    public void setCourses(final List<CourseModule> Courses) {
        // A null argument is stored as is only in this branch; in the other branch new
        // ArrayList(null) throws NullPointerException.
        if (this.Courses == null)
            this.Courses = Courses;
        else
        {
            // The copy matters when the argument is this same list. With [a, b], temp holds [a,
            // b], clear empties the field, and addAll restores [a, b]; without the copy, clear
            // would empty the source and leave [].
            List<CourseModule> temp = new ArrayList<CourseModule>(Courses);
            this.Courses.clear();
            this.Courses.addAll(temp);
        }
    }

    @LazyLoaded
  public List<CourseModule> getCourses() {
        return Courses;
    }
    // This goes through getCourses() rather than the field, and it allows duplicates, so adding
    // the same CourseModule twice lists it twice.
    public void addToCourses(final CourseModule addTo) {
        this.getCourses().add(addTo);
    }
    // List.remove(Object) deletes only the first equal element, so one call on a list holding an
    // entry twice leaves one copy.
    public void removeFromCourses(final CourseModule removeFrom) {
        this.getCourses().remove(removeFrom);
    }
    public void setRegistrationNumber(final String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }
    public String getRegistrationNumber() {
        return registrationNumber;
    }
}
