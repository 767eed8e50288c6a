/*
 * Keeps role-permission rows: saving them one at a time or in a batch, removing them, clearing a
 * column for one collection, and looking them up. Role names are matched as a collection id
 * followed by a colon, and the bulk LIKE queries depend on that prefix. Each method gets a fresh
 * DAO from DAOFactory and commits before leaving the locked block.
 */
package com.talrabex.webadmin.service;

import com.talrabex.webadmin.dao.DAOFactory;
import com.talrabex.webadmin.dao.RolePermissionDAO;
import com.talrabex.webadmin.domain.RolePermission;
import com.talrabex.webadmin.util.db.DBUtil;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;

/**
 * Every method, reads included, holds DBUtil's lock and rolls back on an exception. Adding one
 * permission and listing them rethrow it; the others swallow it. Bulk changes run HQL on DBUtil's
 * current session inside the DAO's transaction.
 */
public class RolePermissionServiceImpl implements RolePermissionService {

  /**
   * Rethrowing after the rollback lets callers see a failed insert, unlike the batch variant
   * below.
   */
  @Override
  public void addRolePermission(RolePermission rolePermission) {
    try {
      synchronized (DBUtil.getLock()) {
        RolePermissionDAO rolePermissionDao = DAOFactory.getFactory().getRolePermissionDAO();
        rolePermissionDao.beginTransaction();
        rolePermissionDao.save(rolePermission);
        rolePermissionDao.commitTransaction();
      }
    } catch (Exception e) {
      DBUtil.rollback();
      e.printStackTrace();
      throw e;
    }
  }

  /**
   * All saves share one transaction. An exception on any element skips the commit and goes to
   * DBUtil.rollback() with the earlier saves still in that transaction, and the error is then
   * swallowed. An empty list commits an empty transaction. A null list throws NullPointerException
   * inside the try and is handled the same way.
   */
  @Override
  public void addAllRolePermissions(List<RolePermission> rolePermissionList) {
    try {
      synchronized (DBUtil.getLock()) {
        RolePermissionDAO rolePermissionDao = DAOFactory.getFactory().getRolePermissionDAO();
        rolePermissionDao.beginTransaction();
        for (RolePermission rolePermission : rolePermissionList) {
          rolePermissionDao.save(rolePermission);
        }
        rolePermissionDao.commitTransaction();
      }
    } catch (Exception e) {
      DBUtil.rollback();
      e.printStackTrace();
    }
  }

  @Override
  public void deleteRolePermission(RolePermission rolePermission) {
    try {
      synchronized (DBUtil.getLock()) {
        RolePermissionDAO rolePermissionDao = DAOFactory.getFactory().getRolePermissionDAO();
        rolePermissionDao.beginTransaction();
        rolePermissionDao.delete(rolePermission);
        rolePermissionDao.commitTransaction();
      }
    } catch (Exception e) {
      DBUtil.rollback();
      e.printStackTrace();
    }
  }

  @Override
  public void updateDefaultRoleByCollectionId(String collectionId) {
    // The HQL names the entity by its full class name. The bound value is collectionId plus ":%",
    // so "c1" yields "c1:%", and a null id becomes "null:%" through string concatenation.
    String updateDefaultRoleByCollectionIdQuery = "UPDATE com.talrabex.webadmin.domain.RolePermission SET DefaultRole=0 WHERE roleName like ?";
    try {
      synchronized (DBUtil.getLock()) {
        RolePermissionDAO rolePermissionDao = DAOFactory.getFactory().getRolePermissionDAO();
        // The DAO's transaction is begun only to bracket the query run on
        // DBUtil.getCurrentSession(); the DAO itself issues no statement here.
        rolePermissionDao.beginTransaction();
        Query q = DBUtil.getCurrentSession().createQuery(updateDefaultRoleByCollectionIdQuery).setString(0, collectionId + ":%");
        q.executeUpdate();
        rolePermissionDao.commitTransaction();
      }
    } catch (Exception e) {
      DBUtil.rollback();
      e.printStackTrace();
    }
  }

  @Override
  public void deleteRolePermissionByRoleName(String roleName) {
    // Exact match with no wildcard: only rows whose roleName equals the argument are removed, and
    // executeUpdate deletes them in bulk without loading entities.
    String deleteByRoleNameQuery = "DELETE FROM RolePermission as rp WHERE rp.roleName=?";
    try {
      synchronized (DBUtil.getLock()) {
        RolePermissionDAO rolePermissionDao = DAOFactory.getFactory().getRolePermissionDAO();
        rolePermissionDao.beginTransaction();
        Query q = DBUtil.getCurrentSession().createQuery(deleteByRoleNameQuery).setString(0, roleName);
        q.executeUpdate();
        rolePermissionDao.commitTransaction();
      }
    } catch (Exception e) {
      DBUtil.rollback();
      e.printStackTrace();
    }
  }

  @Override
  public void deleteRolePermissionByCollectionId(String lcid) {
    // Uses a named parameter where the other two bulk queries use positional ones; the binding
    // works the same way.
    String deleteByCollectionIdQuery = "DELETE FROM RolePermission as rp where rp.roleName like :collectionId";
    try {
      synchronized (DBUtil.getLock()) {
        RolePermissionDAO rolePermissionDao = DAOFactory.getFactory().getRolePermissionDAO();
        rolePermissionDao.beginTransaction();
        Query q = DBUtil.getCurrentSession().createQuery(deleteByCollectionIdQuery);
        // A colon is appended, so "c1" matches "c1:viewer" but not "c10:viewer".
        q.setParameter("collectionId", lcid + ":%");
        q.executeUpdate();
        rolePermissionDao.commitTransaction();
      }
    } catch (Exception e) {
      DBUtil.rollback();
      e.printStackTrace();
    }
  }

  @Override
  public List<RolePermission> listRolePermissions() {
    // Forwards a null offset and size.
    return listRolePermissions(null, null);
  }

  @Override
  public List<RolePermission> listRolePermissions(Integer offset, Integer resultSize) {
    List<RolePermission> rolePermissions = new ArrayList<RolePermission>();
    try {
      synchronized (DBUtil.getLock()) {
        RolePermissionDAO rolePermissionDao = DAOFactory.getFactory().getRolePermissionDAO();
        rolePermissionDao.beginTransaction();
        rolePermissions = rolePermissionDao.getRolePermissionList(offset, resultSize, true);
        rolePermissionDao.commitTransaction();
      }
    } catch (Exception e) {
      DBUtil.rollback();
      e.printStackTrace();
      // Rethrown, so a failed listing reaches the caller instead of the empty list being returned.
      throw e;
    }
    return rolePermissions;
  }

  @Override
  public List<RolePermission> getRolePermissionsByCredentialName(String credentialName) {
    // Unpaged form, with a null offset and size.
    return getRolePermissionsByCredentialName(credentialName, null, null);
  }

  @Override
  public List<RolePermission> getRolePermissionsByCredentialName(String credentialName, Integer offset, Integer resultSize) {
    List<RolePermission> rolePermissions = new ArrayList<RolePermission>();
    try {
      synchronized (DBUtil.getLock()) {
        RolePermissionDAO rolePermissionDao = DAOFactory.getFactory().getRolePermissionDAO();
        rolePermissionDao.beginTransaction();
        // The argument order differs from the role-name lookups: paging first, then the credential
        // name, then the flag.
        rolePermissions = rolePermissionDao.getCredentialPermissionList(offset, resultSize, credentialName, true);
        rolePermissionDao.commitTransaction();
      }
    } catch (Exception e) {
      DBUtil.rollback();
      e.printStackTrace();
    }
    return rolePermissions;
  }

  @Override
  public List<RolePermission> getRolePermissionsByRoleName(String roleName) {
    List<RolePermission> rolePermissions = new ArrayList<RolePermission>();
    try {
      synchronized (DBUtil.getLock()) {
        RolePermissionDAO rolePermissionDao = DAOFactory.getFactory().getRolePermissionDAO();
        rolePermissionDao.beginTransaction();
        // Always unpaged: the null offset and size are hard-coded, with roleName passed last.
        rolePermissions = rolePermissionDao.getRolePermissionByRoleName(null, null, true, roleName);
        rolePermissionDao.commitTransaction();
      }
    } catch (Exception e) {
      DBUtil.rollback();
      e.printStackTrace();
    }
    return rolePermissions;
  }

  @Override
  public List<RolePermission> getRolePermissionsByCollectionId(String lcid) {
    List<RolePermission> rolePermissions = new ArrayList<RolePermission>();
    try {
      synchronized (DBUtil.getLock()) {
        RolePermissionDAO rolePermissionDao = DAOFactory.getFactory().getRolePermissionDAO();
        rolePermissionDao.beginTransaction();
        // Matching is left to getRolePermissionByCollectionId. Unlike the bulk queries, this
        // method builds no ":%" pattern.
        rolePermissions = rolePermissionDao.getRolePermissionByCollectionId(null, null, true, lcid);
        rolePermissionDao.commitTransaction();
      }
    } catch (Exception e) {
      DBUtil.rollback();
      e.printStackTrace();
    }
    return rolePermissions;
  }
}
