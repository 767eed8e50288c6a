<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html>
<head><title>webadmin: presentations</title></head>
<body>
<h1>Presentations</h1>
<table>
<tr><th>Id</th><th>Display name</th><th>Owner id</th><th>Owner</th><th></th></tr>
<c:forEach var="row" items="${presentationList}">
<tr><td data-name="id">${row.id}</td><td data-name="displayName"><c:out value="${row.displayName}"/></td><td data-name="userId">${row.userId}</td><td><c:out value="${row.username}"/></td>
<td><button type="button" onclick="fill(this.parentNode.parentNode)">Edit</button> <button type="button" onclick="del('presentation?id=${row.id}')">Delete</button></td></tr>
</c:forEach>
</table>
<h2>Edit</h2>
<form name="edit" method="post" action="${pageContext.request.contextPath}/presentation">
<%@ include file="formFields.jspf" %>
<input type="submit" value="Save"/>
</form>
</body>
</html>
