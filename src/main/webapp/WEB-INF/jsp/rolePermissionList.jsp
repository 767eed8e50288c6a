<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html>
<head><title>webadmin: role permissions</title></head>
<body>
<h1>Role permissions</h1>
<table>
<tr><th>Id</th><th>Role name</th><th>Permission</th><th></th></tr>
<c:forEach var="row" items="${rolePermissionList}">
<tr><td>${row.id}</td><td><c:out value="${row.roleName}"/></td><td><c:out value="${row.permission}"/></td>
<td><button type="button" onclick="del('rolepermission?id=${row.id}')">Delete</button></td></tr>
</c:forEach>
</table>
<h2>Add</h2>
<form name="edit" method="post" action="${pageContext.request.contextPath}/addrolepermission">
<%@ include file="formFields.jspf" %>
<input type="submit" value="Add"/>
</form>
<h2>Users</h2>
<table>
<c:forEach var="row" items="${userList}"><tr><td>${row.id}</td><td><c:out value="${row.username}"/></td></tr></c:forEach>
</table>
<h2>Credentials</h2>
<table>
<c:forEach var="row" items="${credentialList}"><tr><td>${row.id}</td><td><c:out value="${row.name}"/></td></tr></c:forEach>
</table>
<h2>Media collections</h2>
<table>
<c:forEach var="row" items="${mediaCollectionList}"><tr><td><c:out value="${row.id}"/></td><td><c:out value="${row.collectionName}"/></td></tr></c:forEach>
</table>
</body>
</html>
